/*
 * Function1 for a CompassFragment2 that handles two kinds of input. With kind 0 it takes a picked
 * skin index. It applies the skin when the index is in freeSkins or the inApp flag is set, and
 * otherwise records the index as pending and opens OldPremiumActivity. With any other kind it
 * takes CitiesData: it computes the qibla azimuth, turns the dial to that angle, shows the angle
 * in the caption, gives the target to the compass sensor and reapplies the saved skin.
 */
package app.compass.ui;

import qibla.compass.finddirection.hijricalendar.R;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Set;

import app.geo.PermissionUtils;
import app.geo.Utils2;
import app.ui.binding.PagerBinding;

import compass.CompassSensor;

import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity;
import qibla.compass.finddirection.hijricalendar.worker.CitiesData;

public final class SelectionHandler implements kotlin.jvm.functions.Function1 {
    public final int kind; // 0: a skin index was picked, otherwise: city data arrived
    public final CompassFragment2 fragment;

    public SelectionHandler(CompassFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CompassFragment2 fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                int index = ((Integer) obj).intValue();
                Set set = CompassFragment2.freeSkins;
                Utils2.logErrorWithKey("CHECK_INDEX", "index - " + index);
                // Either condition is enough, so any member of freeSkins is applied even without
                // the inApp flag.
                if (CompassFragment2.freeSkins.contains(Integer.valueOf(index)) || fragment.getTinyDb().getBoolean("inApp")) {
                    // Writing -1 clears any pending premium skin, because this index needs no
                    // purchase.
                    fragment.getTinyDb().putInt("compassPendingPremium", -1);
                    fragment.selectedSkin = index;
                    fragment.applySkin(index);
                } else {
                    // With no attached activity, nothing is saved or launched and the pick is
                    // dropped.
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        fragment.getTinyDb().putInt("compassPendingPremium", index);
                        fragment.getViewModel().getDataRepo().setSelectedIndex(2);
                        Intent premiumIntent = new Intent(activity, OldPremiumActivity.class);
                        fragment.startActivity(premiumIntent);
                    }
                }
                return unit;
            }
            default: {
                CitiesData citiesData = (CitiesData) obj;
                Set set2 = CompassFragment2.freeSkins;
                // A null CitiesData leaves the dial, caption and sensor unchanged.
                if (citiesData != null) {
                    double azimuth = PermissionUtils.calculateQibla(citiesData.getLatitude(), citiesData.getLongitude());
                    Utils2.logErrorWithKey("CHECK_AZIMUTH", "onViewCreated: " + azimuth);
                    float angle = (float) azimuth;
                    fragment.getViewModel().getDataRepo().getClass();
                    // The start and end angles are equal, and pivot type 1 is RELATIVE_TO_SELF at
                    // 0.5, so the view is set straight to the angle around its centre; for
                    // example, an azimuth of 118.6 turns the dial 118.6 degrees.
                    RotateAnimation ra = new RotateAnimation(
                            angle,
                            angle,
                            1,
                            0.5f,
                            1,
                            0.5f
                    );
                    // currentAzimuth is stored as the float angle before the view is turned.
                    fragment.currentAzimuth = angle;
                    // A 1 ms duration with fillAfter keeps the rotated pose after the animation
                    // ends instead of snapping back.
                    ra.setDuration(1L);
                    ra.setFillAfter(true);
                    View view = fragment.dialImage;
                    if (view != null) {
                        view.startAnimation(ra);
                    }
                    PagerBinding binding = fragment.binding;
                    if (binding != null) {
                        TextView textView = (AppCompatTextView) binding.caption;
                        Object[] formatArgs = new Object[]{angle};
                        // angle_degrees is formatted with the float angle as its only argument.
                        String string = fragment.requireContext().getString(R.string.angle_degrees, formatArgs);
                        textView.setText(string);
                    }
                    CompassSensor compassSensor = fragment.getCompassSensor();
                    double latitude = citiesData.getLatitude();
                    double longitude = citiesData.getLongitude();
                    // This Location exists only to carry the city coordinates to the sensor.
                    Location location = new Location("dummyProvider");
                    location.setLatitude(latitude);
                    location.setLongitude(longitude);
                    // The sensor gets the azimuth truncated, not rounded, so 118.6 becomes 118.
                    compassSensor.updateTarget(location, (int) azimuth);
                    // Reapplies the skin saved under compassSelected, with a default of 0, rather
                    // than the selectedSkin field.
                    fragment.applySkin(fragment.getTinyDb().getInt("compassSelected", 0));
                    return unit;
                }
                return unit;
            }
        }
    }
}
