/*
 * Callback that takes a string and schedules CoordinatesTextCoroutine on the activity's lifecycle
 * scope with the main dispatcher, passing along the stored callback and coordinates. The string it
 * receives becomes that coroutine's text, so null leads to the computed coordinates label.
 */
package app.location;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;

import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain;

public final class CoordinatesTextUpdate implements Function1<Object, Object> {
    public final PrayerTimesMain activity;
    public final Function0<Object> onDone;
    public final double latitude;
    public final double longitude;

    public CoordinatesTextUpdate(PrayerTimesMain activity, Function0<Object> onDone, double latitude, double longitude) {
        this.activity = activity;
        this.onDone = onDone;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a String or null; any other type throws ClassCastException here.
        String str = (String) obj;
        LifecycleCoroutineScope lifecycleScope = a0_2.f(this.activity);
        CoroutineDispatcher coroutineContextKey = Dispatchers.getDefault();
        // Dispatchers.getMain() is the context passed in, so the label update is placed on the
        // main thread.
        CoroutineLauncher.launch(lifecycleScope, Dispatchers.getMain(), null, new CoordinatesTextCoroutine(this.onDone, str, this.activity, this.latitude, this.longitude, null), 2);
        return Unit.INSTANCE;
    }
}
