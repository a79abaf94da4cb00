/*
 * Converts a Location to a LatLng and asks MainActivity's view model to resolve a city for it,
 * with a CitiesLocationFunction as the receiver. create keeps its first argument: the scope given
 * to invoke is stored in coroutineValue on the fresh instance. invokeSuspend then passes that
 * scope to CitiesLocationFunction together with the LatLng and the activity.
 */
package app.ui.callbacks;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/** Fetches location data for the given location's coordinates. */
public final class FetchLocationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Location location;
    public final MainActivity activity;
    /**
     * Set only by create. An instance built by the constructor alone would hand a null scope to
     * CitiesLocationFunction.
     */
    public Object coroutineValue;

    public FetchLocationCoroutine(final Location location, final MainActivity activity, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.location = location;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        FetchLocationCoroutine coroutine = new FetchLocationCoroutine(location, activity, continuation);
        coroutine.coroutineValue = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FetchLocationCoroutine coroutine = (FetchLocationCoroutine) create((kotlinx.coroutines.CoroutineScope) scope,
                (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) coroutineValue;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Location current = location;
        // Only latitude and longitude are copied; the Location's other readings are not passed on.
        LatLng latLng = new LatLng(current.getLatitude(), current.getLongitude());
        MainActivity main = activity;
        // The same LatLng object goes both to resolveCity and into the callback.
        main.getViewModel().resolveCity(latLng, new CitiesLocationFunction(latLng, main, scope));
        return kotlin.Unit.INSTANCE;
    }
}
