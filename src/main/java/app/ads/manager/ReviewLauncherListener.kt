package app.ads.manager

import app.geo.logTestError
import app.ui.callbacks.MainResultCallback

class ReviewLauncherListener(
    private val callback: MainResultCallback,
) : o3.e_2<Any?>, o3.f_2 {
    override fun onComplete(task: o3.j_2<Any?>) {
        logTestError("launchReview: ${task.m()} , ${task.i()?.message}")
        callback.invoke(task.m())
    }

    /**
     * A failure still invokes the callback with true, unlike onComplete, which passes task.m().
     */
    override fun onFailure(it: Exception) {
        it.printStackTrace()
        logTestError("launchReview failure: ${it.message}")
        callback.invoke(true)
    }
}
