/*
 * Coroutine body that asks the data repository to resolve a city for a Location on behalf of a
 * CompassFragment3. create copies the location and fragment into a new instance, and invoke runs
 * invokeSuspend with Unit. invokeSuspend turns the location into a LatLng and gets the
 * SettingsViewModel from the fragment's lazy view model. It then calls resolveCity, passing a
 * MultiActionLambda of kind 12 that holds the same LatLng and fragment.
 */
package app.compass.ui;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.callbacks2.MultiActionLambda;
import app.remote.config.SettingsViewModel;

public final class LocationLookupSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Location location;
    public final CompassFragment3 fragment;

    public LocationLookupSuspend(Location location, CompassFragment3 fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.location = location;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LocationLookupSuspend(this.location, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        LocationLookupSuspend locationLookupSuspend = (LocationLookupSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The return value of invokeSuspend is dropped, so callers always get Unit.
        locationLookupSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CompassFragment3 fragment = this.fragment;
        Location location = this.location;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Any exception is printed and swallowed, including a NullPointerException from a null
        // location, so the coroutine still completes with Unit.
        try {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            ((SettingsViewModel) ((kotlin.Lazy) fragment.getViewModel()).getValue()).getDataRepo().resolveCity(latLng, new MultiActionLambda(12, latLng, fragment));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
