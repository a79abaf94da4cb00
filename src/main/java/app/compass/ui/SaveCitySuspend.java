/*
 * Coroutine body that saves a CitiesData through the SettingsViewModel of a CompassFragment3.
 * create copies the fragment and data into a new instance, and invoke runs invokeSuspend with Unit
 * and returns Unit. invokeSuspend resolves the fragment's lazy view model and calls saveCity once
 * with the stored data.
 */
package app.compass.ui;

import app.remote.config.SettingsViewModel;

import qibla.compass.finddirection.hijricalendar.worker.CitiesData;

public final class SaveCitySuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CompassFragment3 fragment;
    public final CitiesData data;

    public SaveCitySuspend(CompassFragment3 mapFragment2, CitiesData citiesData, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = mapFragment2;
        this.data = citiesData;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveCitySuspend(this.fragment, this.data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        SaveCitySuspend saveCitySuspend = (SaveCitySuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveCitySuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before anything is saved.
        kotlin.ResultKt.throwOnFailure(obj);
        ((SettingsViewModel) ((kotlin.Lazy) this.fragment.getViewModel()).getValue()).saveCity(this.data);
        // There is no catch, so an exception from saveCity leaves the coroutine.
        return kotlin.Unit.INSTANCE;
    }
}
