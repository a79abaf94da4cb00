package views

import android.view.View
import android.view.ViewGroup

/**
 * Every view below the root, depth first: a group comes before its children.
 */
class ViewGroupIterator(root: ViewGroup) : Iterator<View> {
    private val stack = ArrayDeque<View>()

    init {
        pushChildren(root)
    }

    private fun pushChildren(group: ViewGroup) {
        for (i in group.childCount - 1 downTo 0) stack.addFirst(group.getChildAt(i))
    }

    override fun hasNext(): Boolean = stack.isNotEmpty()

    override fun next(): View {
        val view = stack.removeFirst()
        if (view is ViewGroup) pushChildren(view)
        return view
    }
}
