/*
 * Inflates LorroNoBinding with no parent, for use as a fragment's binding factory.
 */
package app.lorrono

import android.view.LayoutInflater
import app.ui.binding.LorroNoBinding

object BookmarksBindingInflater : (LayoutInflater) -> LorroNoBinding {

    override fun invoke(inflater: LayoutInflater): LorroNoBinding {
        return LorroNoBinding.inflate(inflater)
    }
}
