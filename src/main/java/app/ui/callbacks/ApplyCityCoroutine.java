package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/** Shows the given city and country in MainActivity. */
public final class ApplyCityCoroutine extends U5.i_2 implements c6.p_2 {

    public final MainActivity activity;
    public final String city;
    public final String country;

    public ApplyCityCoroutine(final MainActivity activity, final String city, final String country,
                              final S5.c_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.city = city;
        this.country = country;
    }

    @Override
    public final S5.c_2 create(Object value, S5.c_2 continuation) {
        // The value is ignored; the copy keeps the same activity, city and country.
        String city = this.city;
        String country = this.country;
        return new ApplyCityCoroutine(activity, city, country, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ApplyCityCoroutine coroutine = (ApplyCityCoroutine) create((v7.C_2) scope, (S5.c_2) completion);
        Q5.y_2 unit = Q5.y_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T5.a_2 suspended = T5.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.T(result);
        @SuppressWarnings("unused")
        boolean initialized = MainActivity.initialized;
        String city = this.city;
        String country = this.country;
        // city and country go on as they were given, with no null check here.
        activity.showLocation(city, country);
        return Q5.y_2.a;
    }
}
