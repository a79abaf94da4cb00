/*
 * Wraps a MultiLayoutBinding whose root must be a ConstraintLayout, or construction throws
 * ClassCastException.
 */
package adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.MultiLayoutBinding

class ConstraintItemViewHolder(val binding: MultiLayoutBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout)
