/*
 * Routes a button press on a PermissionsActivity dialog to one of three actions fixed by kind at
 * construction: re-requesting the activity's permissions, denying, or opening the system
 * app-details settings screen for this package. Nothing comes back directly. Outcomes arrive
 * through the activity's result callbacks, told apart by request codes 6937 and 6739.
 */
package app.permissions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;


import qibla.compass.finddirection.hijricalendar.utils.kotlin_permissions.PermissionsActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;
    public final int kind;

    public PermissionDialogClickListener(final PermissionsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 0: request again on the positive button, 1: deny, otherwise: open the app settings
    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        final PermissionsActivity host = this.activity;
        switch((this.kind)) {
        default:
            final PermissionsActivity settingsHost = host;
            // The data URI is built with Uri.fromParts from the "package" scheme and this app's
            // package name, with no fragment, so settings open on this app's own details page.
            final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", host.getPackageName(), (String)null));
            // Request code 6739 must match whatever the activity checks in its activity-result
            // handler.
            settingsHost.startActivityForResult(intent, 6739);
            return;
        case 1:
            {
                final PermissionsActivity.Companion companion = PermissionsActivity.Companion;
                host.deny();
                return;
            }
        case 0:
            // -1 is DialogInterface.BUTTON_POSITIVE; a negative or neutral button falls through to
            // deny.
            if (i == -1) {
                final PermissionsActivity requester = host;
                // Re-requests the same stored permissions, converted to the String[] that
                // requestPermissions expects; code 6937 identifies the result.
                final String[] permissions = PermissionsActivity.toPermissionArray(host.permissions);
                final PermissionsActivity activity = requester;
                final String[] array = permissions;
                final int requestCode = 6937;
                activity.requestPermissions(array, requestCode);
            }
            else {
                final PermissionsActivity.Companion companion = PermissionsActivity.Companion;
                host.deny();
            }
            return;
        }
    }
}
