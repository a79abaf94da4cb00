/*
 * Ties a loading dialog and its animator to a lifecycle. b resumes and j pauses the animator, and
 * onDestroy clears the activity's loading state, drops the animator's update listeners and
 * dismisses the dialog. Both references are shared holders, so each callback reads their current
 * contents.
 */
package app.ads

import android.app.Activity
import android.app.Dialog

import androidx.lifecycle.e_2
import androidx.lifecycle.LifecycleOwner

import animation.AnimatorHolder

import kotlin.jvm.internal.Ref

import loading.LoadingStateUtils

class LoadingDialogObserver(
    val animatorRef: Ref.ObjectRef<*>,
    val activity: Activity,
    val dialogRef: Ref.ObjectRef<Dialog?>
) : e_2 {

    override fun b(v: LifecycleOwner) {
        (animatorRef.element as AnimatorHolder?)?.animator?.resume()
    }

    override fun h(owner: LifecycleOwner) {
    }

    override fun j(v: LifecycleOwner) {
        (animatorRef.element as AnimatorHolder?)?.animator?.pause()
    }

    override fun onDestroy(v: LifecycleOwner) {
        LoadingStateUtils.setLoading(activity, false)
        (animatorRef.element as AnimatorHolder?)?.animator?.removeAllUpdateListeners()
        // A failing dismiss is swallowed, and the reference is still cleared so later destroys
        // skip the dialog.
        runCatching {
            dialogRef.element?.dismiss()
        }
        dialogRef.element = null
    }

    override fun onStart(v: LifecycleOwner) {
    }

    override fun onStop(v: LifecycleOwner) {
    }
}
