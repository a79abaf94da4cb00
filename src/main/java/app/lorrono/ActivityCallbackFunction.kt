/*
 * A one-argument function object whose behaviour is fixed by kind at construction, so one class
 * can serve as many different callbacks. Each branch casts arg to the type it expects, and a wrong
 * argument type throws ClassCastException. Branches log denied items, map camera parameter strings
 * to FlashMode or FocusMode (null for unknown strings), toggle bookmark visibility on a
 * DuasNAzkaarActivity and reset the app-open ad state. Any kind not listed, negative values
 * included, falls through to the focus-mode mapping.
 */
package app.lorrono

import android.util.Log
import app.geo.AppOpenAdManager
import camera.FlashMode
import camera.FocusMode
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity

class ActivityCallbackFunction(
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {

            // Logs each element of the string list under the tag onDenied and returns Unit.
            2 -> {
                (arg as List<String>).forEach {
                    Log.e("onDenied", "" + it)
                }
            }

            10 ->
                when (arg as String) {
                    "off" -> FlashMode.OFF
                    "on" -> FlashMode.ON
                    "auto" -> FlashMode.AUTO
                    "torch" -> FlashMode.TORCH
                    "red-eye" -> FlashMode.RED_EYE
                    else -> null
                }

            7 -> {
                // Example: "" and "  " both become four spaces, "ab" becomes "    ab", and a blank
                // string of four or more characters is returned unchanged.
                var formattedFrame = arg as String
                formattedFrame = if (formattedFrame.isBlank()) {
                    if (formattedFrame.length < 4) {
                        "    "
                    } else {
                        formattedFrame
                    }
                } else {
                    "    $formattedFrame"
                }
                formattedFrame
            }

            // Yields the Boolean true only for a null argument.
            6 -> arg == null

            // Passes arg through only when it is an instance of that type, otherwise null.
            8 -> if (arg is v7.y_2) arg else null

            9 -> if (arg is v7.Z_2) arg else null

            5 -> arg

            3 -> {
                arg as String
                AppOpenAdManager.resetAdState()
                Unit
            }

            4 -> (arg as Sequence<*>).iterator()

            1 -> {
                val activity = arg as DuasNAzkaarActivity
                activity.setBookmarksVisible(true)
            }

            0 -> {
                val activity = arg as DuasNAzkaarActivity
                activity.setBookmarksVisible(false)
            }

            else ->
                when (arg as String) {
                    "continuous-picture" -> FocusMode.CONTINUOUS_PICTURE
                    "continuous-video" -> FocusMode.CONTINUOUS_VIDEO
                    "auto" -> FocusMode.AUTO
                    "macro" -> FocusMode.MACRO
                    "fixed" -> FocusMode.FIXED
                    "infinity" -> FocusMode.INFINITY
                    "edof" -> FocusMode.EDOF
                    else -> null
                }
        }
    }
}
