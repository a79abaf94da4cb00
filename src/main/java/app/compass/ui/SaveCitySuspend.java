package app.compass.ui;

import app.remote.config.SettingsViewModel;

import qibla.compass.finddirection.hijricalendar.worker.CitiesData;

public final class SaveCitySuspend extends U5.i_2 implements c6.p_2 {
    public final MapFragment2 fragment;
    public final CitiesData data;

    public SaveCitySuspend(MapFragment2 mapFragment2, CitiesData citiesData, S5.c_2 continuation) {
        this.fragment = mapFragment2;
        this.data = citiesData;
        super(2, continuation);
    }

    @Override
    public final S5.c_2 create(Object obj, S5.c_2 continuation) {
        return new SaveCitySuspend(this.fragment, this.data, continuation);
    }

    /**
     * invoke discards the body's return value and always returns unit.
     */
    @Override
    public final Object invoke(Object obj, Object completion) {
        SaveCitySuspend saveCitySuspend = (SaveCitySuspend) create((v7.C_2) obj, (S5.c_2) completion);
        Q5.y_2 unit = Q5.y_2.a;
        saveCitySuspend.invokeSuspend(unit);
        return unit;
    }

    /**
     * Saves the captured city through the SettingsViewModel obtained from the fragment's viewModel
     * holder. The casts fail if that holder returns another type.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        T5.a_2 coroutineSingletons = T5.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.T(obj);
        ((SettingsViewModel) ((Q5.e_2) this.fragment.viewModel).getValue()).saveCity(this.data);
        return Q5.y_2.a;
    }
}
