// Stand-in for Fotoapparat's io.fotoapparat.log loggers (not served).
package io.fotoapparat.log

import android.util.Log

fun interface Logger {
    fun log(message: String)
}

/** Writes each message to logcat. */
fun logcat(): Logger = Logger { Log.d("Fotoapparat", it) }

/** Hands each message to every given logger. */
fun loggers(vararg loggers: Logger): Logger = Logger { message -> loggers.forEach { it.log(message) } }
