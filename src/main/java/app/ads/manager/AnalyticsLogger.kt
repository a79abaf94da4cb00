/*
 * Sends each tagged log line to Firebase Analytics as an event named by the tag, with the message
 * stored under that same key. Untagged lines are dropped, and any exception is swallowed.
 */
package app.ads.manager

import android.os.Bundle

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.logging.DispatchLogger

class AnalyticsLogger : DispatchLogger(), KoinComponent {
    private val repository: AppDataRepository by inject()

    override fun log(tag: String?, message: String) {
        tag?.let {
            try {
                val bundle = Bundle()
                bundle.putString(tag, message)
                repository.firebaseAnalytics.logEvent(tag, bundle)
            } catch (_: Exception) {
            }
        }
    }
}
