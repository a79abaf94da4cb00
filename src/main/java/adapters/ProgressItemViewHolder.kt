/*
 * Holds a ProgressItemBinding so adapters can reach its views through the holder.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressItemBinding

class ProgressItemViewHolder (
    val binding: ProgressItemBinding
) : RecyclerView.ViewHolder(binding.root ) {
}
