/*
 * Reports location permission outcomes. A grant logs an analytics event and then runs onGranted. A
 * denial only logs its event, and a block is written to the debug log. A just-blocked outcome does
 * nothing.
 */
package app.geo

import android.content.Context
import qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents
import logging.AppLogger
import permissions.PrayerTimeCalculator

import java.util.ArrayList

/**
 * Logs permission result to analytics
 */
class PermissionEventLogger(
    private val analytics: NewFirebaseEvents?,
    private val onGranted: () -> Unit
) : PrayerTimeCalculator() {
    override fun onPermissionGranted() {
        // The safe call skips logging when analytics is null, but onGranted still runs.
        analytics?.logFoEvent("fo_loc_permission_granted")
        onGranted.invoke()
    }

    override fun onPermissionDenied(context: Context, deniedPermissions: ArrayList<String>) {
        analytics?.logFoEvent("fo_loc_permission_denied")
    }

    override fun onPermissionBlocked(context: Context, blockedList: ArrayList<String>) {
        AppLogger.debug(
            "permission blocked: ${
                ArrayList<String>(
                    blockedList.size
                ).apply {
                    blockedList.forEach { s ->
                        add(s)
                    }
                }
            }"
        )
    }

    override fun onPermissionJustBlocked(
        context: Context,
        justBlockedList: ArrayList<String>,
        deniedPermissions: ArrayList<String>
    ) {
    }
}
