/*
 * Holds a ThumbnailBinding so adapters can reach its views through the holder.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThumbnailBinding

class ConstraintViewHolder (
    val binding: ThumbnailBinding
) : RecyclerView.ViewHolder(binding.root) {


}
