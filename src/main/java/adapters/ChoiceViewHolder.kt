package adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiLayoutBinding

/** A row of ChoiceAdapter's icon list (mode 0). */
class ChoiceViewHolder(val adapter: ChoiceAdapter, val itemBinding: MultiLayoutBinding) :
    RecyclerView.ViewHolder(itemBinding.root)
