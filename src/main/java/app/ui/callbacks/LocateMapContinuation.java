/*
 * Coroutine body that turns a device Location into a LatLng and asks the data repository of the
 * device-accept activity's view model to resolve a city for it. The result goes to a
 * MultiActionLambda built with the first argument 8, the same coordinates and the activity. create
 * copies the captured location and activity into a new instance for each continuation, and invoke
 * runs the body straight away.
 */
package app.ui.callbacks;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.callbacks2.MultiActionLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import qibla.compass.finddirection.hijricalendar.presentation.activities.DeviceAcceptActivity;
import kotlinx.coroutines.CoroutineScope;
import app.remote.config.SettingsViewModel;

public final class LocateMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Location location;
    public final DeviceAcceptActivity activity;

    public LocateMapContinuation(Location location, DeviceAcceptActivity deviceAcceptActivity, Continuation continuation) {
        super(2, continuation);
        this.location = location;
        this.activity = deviceAcceptActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocateMapContinuation(this.location, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never returns COROUTINE_SUSPENDED, so invoke runs it to the end on a fresh
        // instance and always returns Unit.
        LocateMapContinuation obj22 = (LocateMapContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        obj22.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any work is
        // done.
        kotlin.ResultKt.throwOnFailure(obj);
        Location location2 = this.location;
        LatLng latLng = new LatLng(location2.getLatitude(), location2.getLongitude());
        DeviceAcceptActivity deviceAcceptActivity = this.activity;
        deviceAcceptActivity.getViewModelLazy().getValue().getDataRepo().resolveCity(latLng, (Function1) new MultiActionLambda(8, latLng, deviceAcceptActivity));
        return Unit.INSTANCE;
    }
}
