package app.logging

import timber.log.Timber

/** A Timber tree that receives each line as its tag and message. */
abstract class DispatchLogger : Timber.Tree() {

    abstract fun log(tag: String?, message: String)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        log(tag, message)
    }
}
