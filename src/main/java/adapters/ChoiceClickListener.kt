package adapters

import android.view.View

/**
 * A tap on an icon row of ChoiceAdapter (kind 0): an unlocked row becomes the selected one, and the
 * adapter's onItemClick hears the position either way (it decides what a locked row does).
 */
class ChoiceClickListener(val position: Int, val kind: Int, val adapter: ChoiceAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.fullMode || adapter.freeIndices.contains(position)) {
            val previous = adapter.selectedIndex
            adapter.selectedIndex = position
            adapter.notifyItemChanged(previous)
            adapter.notifyItemChanged(position)
        }
        adapter.onItemClick?.invoke(position)
    }
}
