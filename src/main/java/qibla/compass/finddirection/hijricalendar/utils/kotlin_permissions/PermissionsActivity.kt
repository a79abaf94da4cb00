/*
 * Runs the permission request that Permissions.check starts. onCreate narrows the asked list to
 * what is not yet held, then requests at once or shows the rationale dialog first.
 * onRequestPermissionsResult sorts the answers into granted, denied, just blocked or all blocked.
 * The static permissionHandler, set by Permissions.check before the intent starts, is the only way
 * back to the caller, and finish clears it. Returning from the settings screen runs the whole
 * check again with the full original list.
 */
package qibla.compass.finddirection.hijricalendar.utils.kotlin_permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.permissions.PermissionDialogCancelListener
import app.permissions.PermissionDialogClickListener
import app.permissions.PermissionRequest
import permissions.PrayerTimeCalculator

/**
 * Invisible screen that asks for the permissions Permissions.check hands it and reports the
 * outcome to permissionHandler, then closes.
 */
class PermissionsActivity : Activity() {
    /** Permissions still to ask for (the ones not held). */
    @JvmField
    var permissions: ArrayList<String> = ArrayList()
    /**
     * The full list as passed in, kept so the settings return checks all of them again, not only
     * the ones missing at start.
     */
    private var allPermissions: ArrayList<String> = ArrayList()
    private var options: PermissionRequest = PermissionRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val asked = intent?.getSerializableExtra(EXTRA_PERMISSIONS) as ArrayList<String>?
        if (asked == null || permissionHandler == null) {
            // With no list or no handler there is nothing to ask and no one to report to, so the
            // screen closes without a callback.
            finish()
            return
        }
        allPermissions = asked
        options = intent.getSerializableExtra(EXTRA_OPTIONS) as PermissionRequest? ?: PermissionRequest()
        // For example, asking for [CAMERA, LOCATION] while CAMERA is held leaves [LOCATION], and a
        // later deny reports this narrowed list.
        permissions = ArrayList(asked.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED })
        if (permissions.isEmpty()) {
            grant()
            return
        }
        val rationale = intent.getStringExtra(EXTRA_RATIONALE)
        val advised = permissions.any { shouldShowRequestPermissionRationale(it) }
        // The dialog appears only when the system advises a rationale for at least one missing
        // permission and the rationale text is non-empty; otherwise the system prompt shows
        // directly.
        if (!advised || rationale.isNullOrEmpty()) {
            requestPermissions(toPermissionArray(permissions), REQUEST_CODE)
        } else {
            val ask = PermissionDialogClickListener(this, 0)
            AlertDialog.Builder(this)
                .setTitle(options.title)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, ask)
                .setNegativeButton(android.R.string.cancel, ask)
                .setOnCancelListener(PermissionDialogCancelListener(0, this))
                .create().show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty result counts as a denial of everything still pending.
        if (grantResults.isEmpty()) {
            deny()
            return
        }
        // Keeps only the refused names, pairing each name with its result by index.
        this.permissions = ArrayList(permissions.filterIndexed { i, _ -> grantResults[i] != PackageManager.PERMISSION_GRANTED })
        if (this.permissions.isEmpty()) {
            grant()
            return
        }
        // After a refusal, a permission that still advises a rationale can be asked again; one
        // that does not is blocked.
        val justDenied = this.permissions.filter { shouldShowRequestPermissionRationale(it) }
        val blocked = ArrayList(this.permissions.filter { !shouldShowRequestPermissionRationale(it) })
        val handler = permissionHandler
        when {
            // Refused but none blocked is a plain denial; a mix reports both lists and closes.
            justDenied.isNotEmpty() && blocked.isEmpty() -> deny()
            justDenied.isNotEmpty() -> {
                handler?.onPermissionJustBlocked(this, blocked, this.permissions)
                finish()
            }
            else -> {
                handler?.onPermissionBlocked(this, blocked)
                // Every permission is blocked: only the app's settings screen can grant it now.
                val settings = PermissionDialogClickListener(this, 2)
                AlertDialog.Builder(this)
                    .setTitle(options.title)
                    .setMessage("Permissions are blocked. Allow them in the app settings.")
                    .setPositiveButton("Settings", settings)
                    .setNegativeButton(android.R.string.cancel, PermissionDialogClickListener(this, 1))
                    .setOnCancelListener(PermissionDialogCancelListener(1, this))
                    .create().show()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the settings screen: ask once more, which answers at once if granted.
        if (requestCode == SETTINGS_CODE) {
            val handler = permissionHandler
            if (handler != null) {
                Permissions.check(this, toPermissionArray(allPermissions), null, options, handler)
            }
        }
        // Closes through super, past the override, so the handler that Permissions.check just set
        // again is not cleared.
        super.finish()
    }

    fun deny() {
        permissionHandler?.onPermissionDenied(this, permissions)
        finish()
    }

    private fun grant() {
        permissionHandler?.onPermissionGranted()
        finish()
    }

    override fun finish() {
        permissionHandler = null
        super.finish()
    }

    companion object {
        const val EXTRA_PERMISSIONS = "permissions"
        const val EXTRA_RATIONALE = "rationale"
        const val EXTRA_OPTIONS = "options"
        /**
         * These codes tell the system prompt's answer apart from the return of the settings
         * screen.
         */
        private const val REQUEST_CODE = 6937
        private const val SETTINGS_CODE = 6739

        @JvmStatic
        var permissionHandler: PrayerTimeCalculator? = null

        @JvmStatic
        fun toPermissionArray(list: List<String>): Array<String> = list.toTypedArray()
    }
}
