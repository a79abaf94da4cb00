package app.lorrono

import android.view.LayoutInflater
import qibla.compass.finddirection.hijricalendar.databinding.FragmentDnaCategoriesBinding

/**
 * Binding factory for CategoriesFragment; inflates the categories layout with no parent view.
 */
object CategoriesBindingInflater : (LayoutInflater) -> FragmentDnaCategoriesBinding {

    override fun invoke(inflater: LayoutInflater): FragmentDnaCategoriesBinding {
        return FragmentDnaCategoriesBinding.inflate(inflater)
    }
}
