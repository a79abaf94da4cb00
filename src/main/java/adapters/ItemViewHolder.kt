/*
 * Row holder that keeps an ItemHeaderBinding and uses its root as the item view.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemHeaderBinding

class ItemViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)
