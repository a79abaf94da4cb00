/*
 * Subscribes MainActivity to its view model's current-city LiveData. The body wraps a
 * MainResultCallback in mode 3 inside a FunctionObserver in mode 1, then registers it with the
 * activity as lifecycle owner. create rebuilds the lambda around each new continuation with the
 * same activity, and the body never suspends.
 */
package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/** Starts observing the view model's result data for MainActivity. */
public final class ObserveMainCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MainActivity activity;

    public ObserveMainCoroutine(final MainActivity activity, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ObserveMainCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh coroutine through create and runs its body at once; the result is always
        // kotlin.Unit.INSTANCE.
        ObserveMainCoroutine coroutine = (ObserveMainCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the result before any observer is registered.
        kotlin.ResultKt.throwOnFailure(result);
        @SuppressWarnings("unused")
        boolean initialized = MainActivity.initialized;
        MainActivity main = activity;
        androidx.lifecycle.LiveData resultData = main.getViewModel().getCurrentCity();
        MainResultCallback callback = new MainResultCallback(main, 3);
        // With the activity as owner, LiveData delivers only while the activity is at least
        // started and drops the observer when it is destroyed. Each run adds a new observer, so
        // running the body twice delivers each value twice.
        resultData.observe(main, new FunctionObserver(1, callback));
        return kotlin.Unit.INSTANCE;
    }
}
