/*
 * Coroutine body that asks the data repository to name a coordinate pair for a
 * MapLocationDialogFragment. create copies the latitude, longitude and fragment into each new
 * instance, and invoke runs invokeSuspend with Unit and returns Unit. invokeSuspend builds a
 * LatLng, logs it through w9.c_2.a.d and passes it to resolveLocationName with a callback.
 */
package app.compass.ui;

import com.google.android.gms.maps.model.LatLng;

import app.callbacks2.MultiActionLambda;

public final class MoveCameraSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final double latitude;
    public final double longitude;
    public final MapLocationDialogFragment mapFragment;

    public MoveCameraSuspend(double latitude, double longitude, MapLocationDialogFragment mapLocationDialogFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.latitude = latitude;
        this.longitude = longitude;
        this.mapFragment = mapLocationDialogFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MoveCameraSuspend(this.latitude, this.longitude, this.mapFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        MoveCameraSuspend moveCameraSuspend = (MoveCameraSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        moveCameraSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so a longitude of
        // 190 becomes -170 before it is logged and looked up.
        LatLng latLng = new LatLng(this.latitude, this.longitude);
        w9.c_2.a.d("getLat " + latLng);
        // The resolved city, country and address are delivered to MultiActionLambda kind 11, which
        // is given this same LatLng and fragment.
        this.mapFragment.getViewModel().getDataRepo().resolveLocationName(latLng, (kotlin.jvm.functions.Function1) new MultiActionLambda(11, latLng, this.mapFragment));
        // There is no catch here, so an exception thrown directly by resolveLocationName
        // propagates out of the coroutine.
        return kotlin.Unit.INSTANCE;
    }
}
