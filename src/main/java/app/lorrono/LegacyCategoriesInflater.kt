/*
 * Inflates a RecyclerListBinding from a LayoutInflater, in the same way as
 * CategoriesBindingInflater.
 */
package app.lorrono

import android.view.LayoutInflater
import app.ui.binding.RecyclerListBinding

object LegacyCategoriesInflater : (LayoutInflater) -> RecyclerListBinding {

    override fun invoke(inflater: LayoutInflater): RecyclerListBinding {
        return RecyclerListBinding.inflate(inflater)
    }
}
