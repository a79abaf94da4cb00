package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;
import qibla.compass.finddirection.hijricalendar.worker.CitiesData;

/** Shows the city and country of the given cities data in MainActivity. */
public final class ShowCityCoroutine extends U5.i_2 implements c6.p_2 {

    public final MainActivity activity;
    public final CitiesData data;

    public ShowCityCoroutine(final MainActivity activity, final CitiesData data, final S5.c_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final S5.c_2 create(Object value, S5.c_2 continuation) {
        // The value is ignored; every copy shares the same activity and CitiesData.
        return new ShowCityCoroutine(activity, data, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowCityCoroutine coroutine = (ShowCityCoroutine) create((v7.C_2) scope, (S5.c_2) completion);
        Q5.y_2 unit = Q5.y_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T5.a_2 suspended = T5.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.T(result);
        // City and country are read when the body runs, not when the coroutine is built.
        @SuppressWarnings("ConstantConditions") String city = data.getCity();
        @SuppressWarnings("ConstantConditions") String country = data.getCountry();
        @SuppressWarnings("unused")
        boolean initialized = MainActivity.initialized;
        // Called directly, on whatever thread runs the body.
        activity.showLocation(city, country);
        return Q5.y_2.a;
    }
}
