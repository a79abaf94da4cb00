package logging

import timber.log.Timber

/**
 * The app's log front. Every call hands its line on to Timber (format and args as in Timber), so
 * the trees planted there, such as the analytics tree, receive it. A tag set with [tag], [logTag]
 * or [logEvent] names the next line logged on the same thread.
 */
open class Logger {

    fun v(message: String, vararg args: Any?) = Timber.v(message, *args)

    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun logMessage(message: String) = Timber.d(message)

    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun error(t: Throwable) = Timber.e(t)

    fun errorLog(message: String) = Timber.e(message)

    fun logFailure(message: String) = Timber.e(message)

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun logTag(tag: String) = tag(tag)

    /** Names the next line after the event, so the analytics tree records it under [name]. */
    fun logEvent(name: String) = tag(name)

    /** Logs the event's line; with [logEvent] before it, the analytics tree records one event. */
    fun logFirebaseEvent(message: String) = log(message)
}
