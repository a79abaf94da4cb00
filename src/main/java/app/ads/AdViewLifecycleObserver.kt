/*
 * Lifecycle observer that does nothing except on destroy, when it empties the ad container and
 * detaches an observer from the stored owner's lifecycle.
 */
package app.ads

import android.widget.FrameLayout

import androidx.lifecycle.e_2
import androidx.lifecycle.LifecycleOwner

import kotlin.jvm.internal.Ref

class AdViewLifecycleObserver(
    val container: FrameLayout?,
    val observerRef: Ref.ObjectRef<*>,
    val owner: LifecycleOwner
) : e_2 {
    override fun b(owner: LifecycleOwner) {
    }

    override fun h(owner: LifecycleOwner) {
    }

    override fun j(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The observer detached is whatever observerRef holds at destroy time, which need not be
        // this instance; a null element skips the removal.
        container?.removeAllViews()
        (observerRef.element as e_2?)?.let { this.owner.lifecycle.removeObserver(it) }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

}
