/*
 * Logs how launching an in-app review ended and reports a Boolean to MainResultCallback;
 * onComplete logs the success flag with the exception message, which reads null when the task has
 * none, then passes the flag on.
 */
package app.ads.manager

import app.geo.logTestError
import app.ui.callbacks.MainResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class ReviewLauncherListener(
    private val callback: MainResultCallback,
) : OnCompleteListener<Void>, OnFailureListener {
    override fun onComplete(task: Task<Void>) {
        logTestError("launchReview: ${task.isSuccessful} , ${task.exception?.message}")
        callback.invoke(task.isSuccessful)
    }

    /**
     * A failure still invokes the callback with true, unlike onComplete, which passes task.isSuccessful.
     */
    override fun onFailure(it: Exception) {
        it.printStackTrace()
        logTestError("launchReview failure: ${it.message}")
        callback.invoke(true)
    }
}
