package app.lorrono

import android.view.LayoutInflater
import qibla.compass.finddirection.hijricalendar.databinding.FragmentDnaSubcategoriesBinding

/**
 * Stateless, so one object serves every AzkarCategoriesFragment instance.
 */
object DnaSubcategoriesBindingInflater : (LayoutInflater) -> FragmentDnaSubcategoriesBinding {

    override fun invoke(inflater: LayoutInflater): FragmentDnaSubcategoriesBinding {
        return FragmentDnaSubcategoriesBinding.inflate(inflater)
    }
}
