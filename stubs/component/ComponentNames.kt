// Stand-in for appcompat/material internals under decompiled names (component.*): a holder of one pending runnable and
// the action-bar helper's posted action.
package component

class PendingRunnableHolder {
    @JvmField var pendingRunnable: Runnable? = null
}

class ActionBarHelper {
    companion object {
        @JvmStatic
        fun runAction(helper: ActionBarHelper) {}
    }
}
