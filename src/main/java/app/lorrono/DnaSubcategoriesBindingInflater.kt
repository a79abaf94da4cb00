/*
 * Inflates ContentBinding without a parent; AzkarCategoriesFragment uses it as its binding
 * factory.
 */
package app.lorrono

import android.view.LayoutInflater
import app.ui.binding.ContentBinding

object DnaSubcategoriesBindingInflater : (LayoutInflater) -> ContentBinding {

    override fun invoke(inflater: LayoutInflater): ContentBinding {
        return ContentBinding.inflate(inflater)
    }
}
