// Stand-in for material's side-sheet internals under decompiled names (the served SideSheetBehavior keeps them
// private): the settle task and the behavior's drag helper i, state h and setStateInternal s.
package sidesheet

class DragHelper {
    fun continueSettling(): Boolean = false
}

class SideSheetBehavior<V> {
    @JvmField var i: DragHelper? = null
    @JvmField var h = 0

    fun s(state: Int) {}
}

class SideSheetDragTask(@JvmField val behavior: Any?) {
    @JvmField var isPosted = false
    @JvmField var targetState = 0

    fun continueSettlingToState(state: Int) {}
}
