/*
 * Click handler for the location permission screen, with the action chosen by the mode given at
 * construction. Mode 0 requests coarse and fine location through the Permissions helper. It shows
 * a rationale built from the app name and a request titled Grant Permission, and hands the outcome
 * to a LocationPermissionListener bound to the activity. Any other mode logs the skip and finishes
 * the activity without asking.
 */
package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.R;
import android.view.View;

import logging.AppLogger;
import app.permissions.PermissionRequest;
import qibla.compass.finddirection.hijricalendar.presentation.activities.DeviceAcceptActivity;
import ads.internal.FormatHelper;
import qibla.compass.finddirection.hijricalendar.utils.kotlin_permissions.Permissions;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final DeviceAcceptActivity activity;

    public PermissionClickListener(DeviceAcceptActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DeviceAcceptActivity activity = this.activity;
        switch (mode) {
            case 0:
                String[] strArr = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
                String A = FormatHelper.join(activity.getString(R.string.app_name), " Require GPS Permission");
                PermissionRequest permissionRequest = new PermissionRequest();
                permissionRequest.title = "Grant Permission";
                Permissions.check(activity, strArr, A, permissionRequest, new LocationPermissionListener(activity));
                return;
            default:
                AppLogger.logger.log("User clicked on skip button on location permission activity");
                activity.finish();
                return;
        }
    }
}
