// Stand-in for material's Snackbar (BaseTransientBottomBar) under a decompiled name: advance(event) is its
// dispatchDismiss, called after the action's click handler.
package app.widget

open class Stepper {
    open fun advance(event: Int) {}
}
