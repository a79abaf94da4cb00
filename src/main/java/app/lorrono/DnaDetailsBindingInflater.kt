/*
 * Inflates ListScreenBinding without a parent; DuaSubCategoriesFragment uses it as its binding
 * factory.
 */
package app.lorrono

import android.view.LayoutInflater
import app.ui.binding.ListScreenBinding

object DnaDetailsBindingInflater : (LayoutInflater) -> ListScreenBinding {
    override fun invoke(inflater: LayoutInflater): ListScreenBinding {
        return ListScreenBinding.inflate(inflater)
    }
}
