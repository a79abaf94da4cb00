/*
 * Calls CalendarActivity.showAds from a coroutine body, guarded by the activity's finishing state.
 * Only the activity is captured. create wraps it around each new continuation, and invoke runs
 * create and then invokeSuspend, ending with kotlin.Unit.INSTANCE.
 */
package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity;

/** Shows ads in CalendarActivity unless it is finishing. */
public final class CalendarCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final CalendarActivity activity;

    public CalendarCheckCoroutine(final CalendarActivity activity, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CalendarCheckCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CalendarCheckCoroutine coroutine = (CalendarCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result before the activity is touched.
        kotlin.ResultKt.throwOnFailure(result);
        CalendarActivity calendar = activity;
        // The check runs when the body executes, not when the lambda is built. An activity that
        // starts finishing in between skips showAds.
        if (!calendar.isFinishing()) {
            calendar.showAds();
        }
        return kotlin.Unit.INSTANCE;
    }
}
