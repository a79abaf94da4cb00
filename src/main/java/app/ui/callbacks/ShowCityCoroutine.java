/*
 * Reads city and country from a captured CitiesData and passes them to MainActivity.showLocation.
 * The getters are called when the body runs, not when the lambda is built. invoke runs create and
 * then invokeSuspend and returns kotlin.Unit.INSTANCE.
 */
package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;
import qibla.compass.finddirection.hijricalendar.worker.CitiesData;

/** Shows the city and country of the given cities data in MainActivity. */
public final class ShowCityCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MainActivity activity;
    public final CitiesData data;

    public ShowCityCoroutine(final MainActivity activity, final CitiesData data, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Every copy that create makes shares the same CitiesData instance.
        return new ShowCityCoroutine(activity, data, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowCityCoroutine coroutine = (ShowCityCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // A null data field makes these getters throw NullPointerException before anything is
        // shown.
        @SuppressWarnings("ConstantConditions") String city = data.getCity();
        @SuppressWarnings("ConstantConditions") String country = data.getCountry();
        @SuppressWarnings("unused")
        boolean initialized = MainActivity.initialized;
        activity.showLocation(city, country);
        return kotlin.Unit.INSTANCE;
    }
}
