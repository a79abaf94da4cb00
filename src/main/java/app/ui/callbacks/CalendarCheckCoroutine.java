package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity;

/** Shows ads in CalendarActivity unless it is finishing. */
public final class CalendarCheckCoroutine extends U5.i_2 implements c6.p_2 {

    public final CalendarActivity activity;

    public CalendarCheckCoroutine(final CalendarActivity activity, final S5.c_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final S5.c_2 create(Object value, S5.c_2 continuation) {
        return new CalendarCheckCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CalendarCheckCoroutine coroutine = (CalendarCheckCoroutine) create((v7.C_2) scope, (S5.c_2) completion);
        Q5.y_2 unit = Q5.y_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T5.a_2 suspended = T5.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.T(result);
        CalendarActivity calendar = activity;
        // isFinishing is checked when the body runs; a finishing activity gets no ads shown.
        if (!calendar.isFinishing()) {
            calendar.showAds();
        }
        return Q5.y_2.a;
    }
}
