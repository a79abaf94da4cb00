/*
 * Runs cleanup when a dialog closes. The mode fixes both the action and the type that owner is
 * cast to: CameraCompassActivity, JobDialog, ChoiceDialog, or a nullable Function1. Because owner
 * is stored as a plain Object, a mismatched mode and owner fail with ClassCastException at
 * dismissal, not at construction.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import app.compass.ui.ChoiceDialog;
import jobs.JobDialog;
import app.net.DialogListener;

import qibla.compass.finddirection.hijricalendar.presentation.activities.CameraCompassActivity;
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/** Dismiss listener whose action depends on the mode and the owner object. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final Object owner;

    public DialogDismissListener(final int i, final Object obj) {
        super();
        mode = i;
        owner = obj;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                ((CameraCompassActivity) owner).setPermissionLauncher(null);
                return;
            }
            case 1: {
                // The static showing flag is cleared first, whether or not a job exists.
                JobDialog.showing = false;
                kotlinx.coroutines.Job job = ((JobDialog) owner).job;
                if (job != null) {
                    // Cancelling with a null cause lets kotlinx.coroutines supply its default
                    // CancellationException.
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                return;
            }
            case 2: {
                DialogListener listener = (DialogListener) ((ChoiceDialog) owner).getListener();
                // getClass is called only so that a null listener throws NullPointerException
                // before openPremium runs.
                listener.getClass();
                @SuppressWarnings("unused")
                boolean initialized = MainActivity.initialized;
                ((MainActivity) ((ChoiceDialog) owner).getHost()).openPremium();
                // The flag is reset only after openPremium returns.
                ChoiceDialog.shown = false;
                return;
            }
            default: {
                // In the remaining modes the owner is a kotlin.jvm.functions.Function1 that may be null; it is called with
                // Boolean.FALSE.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) owner;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                    return;
                }
                return;
            }
        }
    }
}
