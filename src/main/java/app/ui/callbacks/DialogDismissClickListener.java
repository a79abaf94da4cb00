/*
 * Dismisses a captured dialog on click. The mode only picks which activity's static value is read
 * first, and both branches end in the same dismiss call.
 */
package app.ui.callbacks;

import android.view.View;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity;

/** Click listener that dismisses the given dialog. */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;

    public DialogDismissClickListener(final androidx.appcompat.app.AlertDialog dialog, final int i) {
        super();
        mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The field is typed AlertDialog but is dismissed through AppCompatDialog, its superclass.
        androidx.appcompat.app.AppCompatDialog current = dialog;
        // Any mode other than 0 falls to the default branch, so no mode value can skip the
        // dismissal.
        switch (mode) {
            case 0: {
                @SuppressWarnings("unused")
                boolean initialized = MainActivity.initialized;
                current.dismiss();
                return;
            }
            default: {
                @SuppressWarnings("unused")
                int count = TasbeehActivity.INITIAL_COUNT;
                current.dismiss();
                return;
            }
        }
    }
}
