/*
 * On dialog dismissal, resets one static field chosen by kind in ThemeDialog,
 * LocationPermissionDialog or LocationPermissions.
 */
package app.compass.ui;

import android.content.DialogInterface;

import app.location.LocationPermissions;

// Discriminated union: kind=0 ThemeDialog, 1 LocationPermissionDialog, otherwise LocationPermissions
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;

    public DismissHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Exactly one static is changed per call, and the dialog argument is not used.
        switch (kind) {
            case 0: {
                ThemeDialog.isShown = false;
                break;
            }
            case 1: {
                LocationPermissionDialog.isShowing = false;
                break;
            }
            default: {
                // This branch clears a held dialog reference rather than a boolean flag.
                LocationPermissions.permissionDialog = null;
                break;
            }
        }
    }
}
