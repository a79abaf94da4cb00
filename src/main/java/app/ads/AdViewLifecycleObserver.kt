package app.ads

import android.widget.FrameLayout

import androidx.lifecycle.e_2
import androidx.lifecycle.v_2

import kotlin.jvm.internal.Ref

class AdViewLifecycleObserver(
    val container: FrameLayout?,
    val observerRef: Ref.ObjectRef<*>,
    val owner: v_2
) : e_2 {
    override fun b(owner: v_2) {
    }

    override fun h(owner: v_2) {
    }

    override fun j(owner: v_2) {
    }

    /**
     * Clears the container, then detaches the stored observer, if set, from the constructor's
     * owner rather than the one passed in.
     */
    override fun onDestroy(owner: v_2) {
        container?.removeAllViews()
        (observerRef.element as e_2?)?.let { this.owner.lifecycle.removeObserver(it) }
    }

    override fun onStart(owner: v_2) {
    }

    override fun onStop(owner: v_2) {
    }

}
