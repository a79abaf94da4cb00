/*
 * Carries a resolved city and country into MainActivity.showLocation. ReverseGeocodeCoroutine
 * builds it with a non-null locality and a country that may be null, then hands it to v7.E_2.v
 * with the activity's lifecycle scope and the main dispatcher. create rebuilds the lambda around
 * each new continuation with the same three values. invoke runs create and then invokeSuspend, and
 * returns kotlin.Unit.INSTANCE.
 */
package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/** Shows a resolved city and country name in MainActivity. */
public final class ApplyCityNameCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MainActivity activity;
    public final String city;
    public final String country;

    public ApplyCityNameCoroutine(final MainActivity activity, final String city, final String country,
                                  final kotlin.coroutines.Continuation continuation) {
        // Arity 2 ties the lambda to Function2's invoke(scope, completion).
        super(2, continuation);
        this.activity = activity;
        this.city = city;
        this.country = country;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        String city = this.city;
        String country = this.country;
        return new ApplyCityNameCoroutine(activity, city, country, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ApplyCityNameCoroutine coroutine = (ApplyCityNameCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only when a failed result is resumed into the body; nothing is shown in that
        // case.
        kotlin.ResultKt.throwOnFailure(result);
        @SuppressWarnings("unused")
        boolean initialized = MainActivity.initialized;
        String city = this.city;
        String country = this.country;
        // country is passed on exactly as received, including null from a geocoder entry that has
        // no country name.
        activity.showLocation(city, country);
        return kotlin.Unit.INSTANCE;
    }
}
