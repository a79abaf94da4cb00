package app.lorrono

import android.view.LayoutInflater
import qibla.compass.finddirection.hijricalendar.databinding.FragmentDnaDetailsBinding

/**
 * Inflates with no parent, and the fragment returns the root itself.
 */
object DnaDetailsBindingInflater : (LayoutInflater) -> FragmentDnaDetailsBinding {
    override fun invoke(inflater: LayoutInflater): FragmentDnaDetailsBinding {
        return FragmentDnaDetailsBinding.inflate(inflater)
    }
}
