/*
 * Handles a dialog cancel in one of two ways, chosen by kind. Kinds 0 and 1 treat target as a
 * PermissionsActivity and call deny. Any other kind treats target as a BaseDialogFragment and
 * forwards the cancel to it. The target's runtime type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.permissions;

import android.app.Dialog;
import android.content.DialogInterface;

import app.fragment.BaseDialogFragment;

import qibla.compass.finddirection.hijricalendar.utils.kotlin_permissions.PermissionsActivity;

public final class PermissionDialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    /**
     * Takes kind first and target second, the reverse of PermissionDialogClickListener's
     * constructor.
     */
    public PermissionDialogCancelListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        switch(this.kind) {
        default:
            BaseDialogFragment fragment = (BaseDialogFragment)this.target;
            Dialog dialog = fragment.dialog;
            // The cancel is forwarded with the fragment's own dialog, not the one passed in; if
            // the fragment has no dialog, the cancel is ignored.
            if (dialog != null) {
                fragment.onCancel(dialog);
                return;
            }
            break;
        case 1:
            {
                PermissionsActivity.Companion companion = PermissionsActivity.Companion;
                ((PermissionsActivity)this.target).deny();
                break;
            }
        case 0:
            {
                PermissionsActivity.Companion companion = PermissionsActivity.Companion;
                ((PermissionsActivity)this.target).deny();
                break;
            }
        }
    }
}
