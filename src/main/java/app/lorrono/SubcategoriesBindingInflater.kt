/*
 * Inflates a ContentBinding from a LayoutInflater; DuaListFragment returns it as its inflater.
 */
package app.lorrono

import android.view.LayoutInflater
import app.ui.binding.ContentBinding

object SubcategoriesBindingInflater : (LayoutInflater) -> ContentBinding {

    override fun invoke(inflater: LayoutInflater): ContentBinding {
        return ContentBinding.inflate(inflater)
    }
}
