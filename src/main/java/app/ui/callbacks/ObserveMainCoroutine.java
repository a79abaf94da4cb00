package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/** Starts observing the view model's result data for MainActivity. */
public final class ObserveMainCoroutine extends U5.i_2 implements c6.p_2 {

    public final MainActivity activity;

    public ObserveMainCoroutine(final MainActivity activity, final S5.c_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final S5.c_2 create(Object value, S5.c_2 continuation) {
        return new ObserveMainCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh coroutine through create and runs its body at once; the result is always
        // Q5.y_2.a.
        ObserveMainCoroutine coroutine = (ObserveMainCoroutine) create((v7.C_2) scope, (S5.c_2) completion);
        Q5.y_2 unit = Q5.y_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * The body has no suspension point and finishes after registering the observer.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        T5.a_2 suspended = T5.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.T(result);
        @SuppressWarnings("unused")
        boolean initialized = MainActivity.initialized;
        MainActivity main = activity;
        androidx.lifecycle.D_2 resultData = main.getViewModel().repository.resultData;
        MainResultCallback callback = new MainResultCallback(main, 3);
        // main is passed with an observer wrapping MainResultCallback in mode 3. Each run creates
        // a new observer.
        resultData.e(main, new FunctionObserver(1, callback));
        return Q5.y_2.a;
    }
}
