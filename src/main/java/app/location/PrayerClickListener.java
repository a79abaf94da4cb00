/*
 * Click listener whose stored index picks the prayer row that opens the counter screen through
 * openCounter. Indices pair up on the same call: 0 and 3 open fajr, 1 and 2 open isha, 4 and 5
 * sunrise, 6 and 7 dhuhr, 8 and 9 asr, 10 and 11 maghrib. Each call passes a slot number, a key
 * string and the text shown in that prayer's time view at click time.
 */
package app.location;

import android.view.View;

import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain;

public final class PrayerClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 select a prayer; any other value, negative ones included, goes to the
     * back-press branch.
     */
    public final int index;
    public final PrayerTimesMain activity;

    public PrayerClickListener(PrayerTimesMain prayerTimesMain, int i) {
        this.index = i;
        this.activity = prayerTimesMain;
    }

    @Override
    public final void onClick(View view) {
        PrayerTimesMain prayerTimesMain = this.activity;
        switch (this.index) {
            case 0:
                int i = PrayerTimesMain.REQUEST_CODE;
                // Slot 0 with key "fajar"; the time is read from fajrTime as text, so an empty
                // view passes an empty string.
                prayerTimesMain.openCounter(0, "fajar", prayerTimesMain.getBinding().fajrTime.getText().toString());
                return;
            case 1:
                int i2 = PrayerTimesMain.REQUEST_CODE;
                // Isha uses slot 5, the highest of the six slots passed here.
                prayerTimesMain.openCounter(5, "isha", prayerTimesMain.getBinding().ishaTime.getText().toString());
                return;
            case 2:
                int i3 = PrayerTimesMain.REQUEST_CODE;
                prayerTimesMain.openCounter(5, "isha", prayerTimesMain.getBinding().ishaTime.getText().toString());
                return;
            case 3:
                int i4 = PrayerTimesMain.REQUEST_CODE;
                prayerTimesMain.openCounter(0, "fajar", prayerTimesMain.getBinding().fajrTime.getText().toString());
                return;
            case 4:
                int i5 = PrayerTimesMain.REQUEST_CODE;
                // Slot numbers follow the order of the day: 0 fajr, 1 sunrise, 2 dhuhr, 3 asr, 4
                // maghrib, 5 isha.
                prayerTimesMain.openCounter(1, "sunrise", prayerTimesMain.getBinding().sunriseTime.getText().toString());
                return;
            case 5:
                int i6 = PrayerTimesMain.REQUEST_CODE;
                prayerTimesMain.openCounter(1, "sunrise", prayerTimesMain.getBinding().sunriseTime.getText().toString());
                return;
            case 6:
                int i7 = PrayerTimesMain.REQUEST_CODE;
                prayerTimesMain.openCounter(2, "dhuhr", prayerTimesMain.getBinding().dhuhrTime.getText().toString());
                return;
            case 7:
                int i8 = PrayerTimesMain.REQUEST_CODE;
                prayerTimesMain.openCounter(2, "dhuhr", prayerTimesMain.getBinding().dhuhrTime.getText().toString());
                return;
            case 8:
                int i9 = PrayerTimesMain.REQUEST_CODE;
                prayerTimesMain.openCounter(3, "asr", prayerTimesMain.getBinding().asrTime.getText().toString());
                return;
            case 9:
                int i10 = PrayerTimesMain.REQUEST_CODE;
                prayerTimesMain.openCounter(3, "asr", prayerTimesMain.getBinding().asrTime.getText().toString());
                return;
            case 10:
                int i11 = PrayerTimesMain.REQUEST_CODE;
                prayerTimesMain.openCounter(4, "maghrib", prayerTimesMain.getBinding().maghribTime.getText().toString());
                return;
            case 11:
                int i12 = PrayerTimesMain.REQUEST_CODE;
                prayerTimesMain.openCounter(4, "maghrib", prayerTimesMain.getBinding().maghribTime.getText().toString());
                return;
            default:
                // Any other view works as the back button
                int i13 = PrayerTimesMain.REQUEST_CODE;
                // Going through the OnBackPressedDispatcher lets any registered back callbacks
                // handle the press first.
                prayerTimesMain.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
