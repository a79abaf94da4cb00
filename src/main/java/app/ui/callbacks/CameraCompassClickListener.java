/*
 * Routes clicks on CameraCompassActivity views by a mode fixed at construction, so one class
 * serves several buttons.
 */
package app.ui.callbacks;

import android.view.View;

import com.belrivio.firebase.utils.TinyDB;

import qibla.compass.finddirection.hijricalendar.presentation.activities.CameraCompassActivity;

/**
 * Click listener for CameraCompassActivity.
 * Mode 0 finishes the activity; other modes toggle the "isVibrate" preference
 * and update the vibrate icon.
 */
public final class CameraCompassClickListener implements View.OnClickListener {

    public final int mode;
    public final CameraCompassActivity activity;

    public CameraCompassClickListener(final CameraCompassActivity activity, final int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        CameraCompassActivity compass = activity;
        switch (mode) {
            case 0: {
                int i = CameraCompassActivity.DEFAULT_POSITION;
                compass.finish();
                return;
            }
            default: {
                int i = CameraCompassActivity.DEFAULT_POSITION;
                // The stored flag is read, negated and written back through the TinyDB that
                // Q5.e_2.getValue returns. Because true is the default when nothing is stored, the
                // first click stores false.
                Object preferences = compass.preferencesHolder;
                ((TinyDB) ((Q5.e_2) preferences).getValue()).putBoolean("isVibrate",
                        !((TinyDB) ((Q5.e_2) preferences).getValue()).getBoolean("isVibrate", Boolean.TRUE));
                // Runs after the write, so the icon reflects the value just stored.
                compass.updateVibrateIcon();
                return;
            }
        }
    }
}
