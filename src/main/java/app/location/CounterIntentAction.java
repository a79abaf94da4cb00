/*
 * Zero-argument callback that opens the counter screen from the prayer-times activity. It carries
 * a prayer name, a counter value and a time string as intent extras, and starts that screen
 * through the activity's activityLauncher.
 */
package app.location;

import kotlin.jvm.functions.Function0;
import android.content.Intent;

import kotlin.Unit;

import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy;
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain;

public final class CounterIntentAction implements Function0<Object> {
    public final PrayerTimesMain activity;
    public final String prayerName;
    public final int counter;
    public final String time;

    public CounterIntentAction(PrayerTimesMain prayerTimesMain, String str, int i, String str2) {
        this.activity = prayerTimesMain;
        this.prayerName = str;
        this.counter = i;
        this.time = str2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = PrayerTimesMain.REQUEST_CODE;
        PrayerTimesMain prayerTimesMain = this.activity;
        Intent intent = new Intent(prayerTimesMain, (Class<?>) CounterActivtiy.class);
        // The keys are plain strings, so the receiving screen has to read the extras under the
        // same three names.
        intent.putExtra("namaz", this.prayerName);
        intent.putExtra("counter", this.counter);
        intent.putExtra("time", this.time);
        // Uses the activity's launcher field, so that field must be set up before this callback
        // runs.
        prayerTimesMain.activityLauncher.launch(intent);
        return unit;
    }
}
