package app.lorrono

import android.view.LayoutInflater
import qibla.compass.finddirection.hijricalendar.databinding.FragmentDnaCategoriesBinding

/**
 * Inflates the same categories layout as CategoriesBindingInflater, with no parent view.
 */
object LegacyCategoriesInflater : (LayoutInflater) -> FragmentDnaCategoriesBinding {

    override fun invoke(inflater: LayoutInflater): FragmentDnaCategoriesBinding {
        return FragmentDnaCategoriesBinding.inflate(inflater)
    }
}
