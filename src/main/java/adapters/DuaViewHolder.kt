/*
 * Keeps the owning DuaAdapter and the row's binding; the binding root must be a MaterialCardView,
 * or construction fails.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import app.ui.binding.CardHolderBinding

class DuaViewHolder(val adapter: DuaAdapter, val binding: CardHolderBinding) :
    RecyclerView.ViewHolder(binding.root as MaterialCardView)
