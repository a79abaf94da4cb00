package app.lorrono

import android.view.LayoutInflater
import qibla.compass.finddirection.hijricalendar.databinding.FragmentDnaSubcategoriesBinding

/**
 * Binding factory for DuaListFragment; inflates the subcategories layout with no parent view.
 */
object SubcategoriesBindingInflater : (LayoutInflater) -> FragmentDnaSubcategoriesBinding {

    override fun invoke(inflater: LayoutInflater): FragmentDnaSubcategoriesBinding {
        return FragmentDnaSubcategoriesBinding.inflate(inflater)
    }
}
