/*
 * Inflates a RecyclerListBinding from a LayoutInflater, as a function object that can be reused.
 */
package app.lorrono

import android.view.LayoutInflater
import app.ui.binding.RecyclerListBinding

object CategoriesBindingInflater : (LayoutInflater) -> RecyclerListBinding {

    override fun invoke(inflater: LayoutInflater): RecyclerListBinding {
        return RecyclerListBinding.inflate(inflater)
    }
}
