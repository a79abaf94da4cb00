/*
 * Function1 that takes a Location, which may be null, and points a LocationMapFragment at it. For
 * a non-null location, each kind builds a LatLng from its latitude and longitude, sets it as the
 * fragment's target and then moves the camera. Null input does nothing and still returns Unit.
 */
package app.compass.ui;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.geo.Utils2;

// Every kind stores the location and moves the camera; kind=0 also logs it
public final class LocationCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final LocationMapFragment fragment;

    public LocationCallback(LocationMapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Location location = (Location) obj;
                // Logging happens before the null check, so a null location is logged as
                // "getLastLocation: null".
                Utils2.logTestTag("getLastLocation: " + location);
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    LocationMapFragment mapLatLngSetter = this.fragment;
                    // In every branch the target is stored before the camera call.
                    mapLatLngSetter.setTargetLatLng(latLng);
                    mapLatLngSetter.moveCameraToLocation(location);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Location location = (Location) obj;
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    LocationMapFragment mapLatLngSetter = this.fragment;
                    mapLatLngSetter.setTargetLatLng(latLng);
                    mapLatLngSetter.moveCameraToLocation(location);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 reaches here and behaves exactly like kind 1.
            default: {
                Location location = (Location) obj;
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    LocationMapFragment mapLatLngSetter = this.fragment;
                    mapLatLngSetter.setTargetLatLng(latLng);
                    mapLatLngSetter.moveCameraToLocation(location);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
