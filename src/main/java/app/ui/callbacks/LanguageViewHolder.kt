/*
 * Holds the views of one language row, binding the root layout once and casting the label and
 * header views out of that binding.
 */
package app.ui.callbacks

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class LanguageViewHolder(
    adapter: app.ads.manager.MultiTypeAdapter,
    val root: LinearLayout
) : RecyclerView.ViewHolder(root) {

    val binding = app.ui.binding.MultiLayoutBinding.bindBody(root)

    /**
     * These casts throw if the layout's views are not a TextView and a LinearLayout.
     */
    val txtLangFull: TextView = binding.labelView as TextView
    val llTop: LinearLayout = binding.headerView as LinearLayout
}
