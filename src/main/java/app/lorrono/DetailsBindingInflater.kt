/*
 * Inflates a ListScreenBinding from a LayoutInflater; SubCategoryFragment returns it as its
 * inflater.
 */
package app.lorrono

import android.view.LayoutInflater
import app.ui.binding.ListScreenBinding

object DetailsBindingInflater : (LayoutInflater) -> ListScreenBinding {

    override fun invoke(inflater: LayoutInflater): ListScreenBinding {
        return ListScreenBinding.inflate(inflater)
    }
}
