/*
 * Holds one language row's root layout, name text and radio button, bound once when the holder is
 * created so the adapter can fill them for each item without looking the views up again.
 */
package app.geo

import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHeaderBinding

class LanguageViewHolder(val adapter: LanguageAdapter, view: ConstraintLayout, ) :
    RecyclerView.ViewHolder(
        view
    ) {
    val container = view
    val nameView: TextView

    val radioButton: RadioButton

    init {
        val binding = ItemHeaderBinding.bind(view)
        nameView = binding.tvLanguageName
        radioButton = binding.radioLangSelecter
    }
}
