/*
 * Coroutine body that turns an Android Location into a LatLng. It passes that point to the
 * location client reached through the activity's location helper, together with a
 * MultiActionLambda built from the value 15, the same point and the activity. It never suspends
 * and returns Unit right after the request call.
 */
package app.location;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.location.Location;

import kotlin.ResultKt;
import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.callbacks2.MultiActionLambda;

import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain;

public final class LocationLatLngCoroutine extends SuspendLambda implements Function2 {
    public final Location location;
    public final PrayerTimesMain activity;

    public LocationLatLngCoroutine(Location location, PrayerTimesMain prayerTimesMain, Continuation continuation) {
        super(2, continuation);
        this.location = location;
        this.activity = prayerTimesMain;
    }

    /**
     * Copies the location and activity into a new instance with the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationLatLngCoroutine(this.location, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationLatLngCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only latitude and longitude are copied; the other Location fields are not passed on.
        LatLng latLng = new LatLng(this.location.getLatitude(), this.location.getLongitude());
        PrayerTimesMain prayerTimesMain = this.activity;
        // The callback holds the same LatLng instance that is sent in the request.
        prayerTimesMain.getLocationHelper().locationClient.requestLocation(latLng, new MultiActionLambda(15, latLng, prayerTimesMain));
        return Unit.INSTANCE;
    }
}
