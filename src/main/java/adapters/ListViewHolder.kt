/*
 * Holds a ChoiceBinding so ListItemAdapter can reach the row's views.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChoiceBinding

class ListViewHolder (val binding: ChoiceBinding) : RecyclerView.ViewHolder(binding.root) {
}
