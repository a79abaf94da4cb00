/*
 * Feeds activity lifecycle callbacks into the process owner M_2, whose counters a (started
 * activities) and b (resumed activities) decide when the process-wide Lifecycle moves. Increments
 * come after an activity's own start and resume. They arrive through the per-activity callback a,
 * registered before creation, or through L_2's listener on the report fragment below API 29.
 * Decrements come from K_2's own pause and stop handlers.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

class K_2(
    private val processLifecycle: M_2
) : ActivityCallbacksBase() {

    /**
     * Registered on each activity so that both increments run after that activity's own start and
     * resume.
     */
    class a(
        private val processLifecycle: M_2
    ) : ActivityCallbacksBase() {

        override fun onActivityPostResumed(activity: Activity) {
            processLifecycle.b()
        }

        override fun onActivityPostStarted(activity: Activity) {
            val owner = processLifecycle
            if (++owner.a == 1 && owner.d) {
                owner.f.handleLifecycleEvent(Lifecycle.Event.ON_START)
                owner.d = false
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Below API 29 the report fragment delivers start and resume instead. The fragment must
        // already be attached under this tag, because the cast does not accept null.
        if (Build.VERSION.SDK_INT < 29) {
            val fragment = activity.fragmentManager
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") as ReportFragment
            fragment.setProcessListener(processLifecycle.h)
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // onActivityPreCreated is only delivered from API 29, so this registration never happens
        // on older versions.
        activity.registerActivityLifecycleCallbacks(a(processLifecycle))
    }

    override fun onActivityPaused(activity: Activity) {
        val owner = processLifecycle
        // When the last resumed activity pauses, g runs 700 ms later unless a new resume removes
        // it first in M_2.b(). Handler e must be set by then.
        if (--owner.b == 0) {
            owner.e!!.postDelayed(owner.g, 700L)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val owner = processLifecycle
        // ON_STOP is sent only when the started count reaches zero while c is set. Setting d lets
        // the next first start send ON_START again.
        if (--owner.a == 0 && owner.c) {
            owner.f.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            owner.d = true
        }
    }
}

/** Empty callbacks to override from (the library's EmptyActivityLifecycleCallbacks is internal to it). */
open class ActivityCallbacksBase : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
