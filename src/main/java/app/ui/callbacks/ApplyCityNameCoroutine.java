package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/** Shows a resolved city and country name in MainActivity. */
public final class ApplyCityNameCoroutine extends U5.i_2 implements c6.p_2 {

    public final MainActivity activity;
    public final String city;
    public final String country;

    public ApplyCityNameCoroutine(final MainActivity activity, final String city, final String country,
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
        return new ApplyCityNameCoroutine(activity, city, country, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ApplyCityNameCoroutine coroutine = (ApplyCityNameCoroutine) create((v7.C_2) scope, (S5.c_2) completion);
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
        // When launched by ReverseGeocodeCoroutine the city is non-null, but the country may be
        // null.
        activity.showLocation(city, country);
        return Q5.y_2.a;
    }
}
