package app.lorrono

import android.view.LayoutInflater
import qibla.compass.finddirection.hijricalendar.databinding.FragmentDnaDetailsBinding

/**
 * Binding factory for SubCategoryFragment; inflates the details layout with no parent view.
 */
object DetailsBindingInflater : (LayoutInflater) -> FragmentDnaDetailsBinding {

    override fun invoke(inflater: LayoutInflater): FragmentDnaDetailsBinding {
        return FragmentDnaDetailsBinding.inflate(inflater)
    }
}
