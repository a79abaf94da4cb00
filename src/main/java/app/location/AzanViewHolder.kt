/*
 * Holds one list row and binds its view to ProgressItemBinding once, so the adapter can reuse
 * those views.
 */
package app.location

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.ChoiceAdapter
import app.ui.binding.ProgressItemBinding

class AzanViewHolder(val viewModel: ChoiceAdapter, mainView: View): RecyclerView.ViewHolder(mainView) {
val binding = ProgressItemBinding.bind(mainView)
}
