/*
 * Calls MainActivity.requestLocation from a coroutine body unless the activity is finishing. Only
 * the activity is captured. create rebuilds the lambda for each continuation, and invoke runs
 * create and then invokeSuspend, returning kotlin.Unit.INSTANCE.
 */
package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/** Requests the location unless MainActivity is finishing. */
public final class ShowAdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MainActivity activity;

    public ShowAdCoroutine(final MainActivity activity, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ShowAdCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowAdCoroutine coroutine = (ShowAdCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the activity is checked.
        kotlin.ResultKt.throwOnFailure(result);
        MainActivity main = activity;
        // Checked when the body runs, so a lambda built before finish began does nothing once it
        // has begun.
        if (!main.isFinishing()) {
            main.requestLocation();
        }
        return kotlin.Unit.INSTANCE;
    }
}
