/*
 * Dialog button listener whose stored action code decides the effect: codes 0 and 1 dismiss the
 * dialog, and any other code leaves it open.
 */
package app.location;

import android.content.DialogInterface;

import java.text.DecimalFormat;

import app.geo.GeneralUtils;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogDismissListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index passed to onClick is ignored; only the stored action matters.
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                DecimalFormat decimalFormat = GeneralUtils.decimalFormat;
                return;
        }
    }
}
