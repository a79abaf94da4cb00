/*
 * Zero-argument callback that calls onCounterCallback on the counter activity and returns Unit.
 */
package app.location;

import kotlin.jvm.functions.Function0;
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy;

import kotlin.Unit;

public final class CounterActivityOpener implements Function0<Object> {
    /**
     * Selects the switch branch; 0 and every other value end in the same onCounterCallback call.
     */
    public final int index;
    public final CounterActivtiy activity;

    public CounterActivityOpener(CounterActivtiy activtiy, int i) {
        this.index = i;
        this.activity = activtiy;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CounterActivtiy activity = this.activity;
        switch (this.index) {
            case 0:
                int i = CounterActivtiy.REQUEST_CODE;
                activity.onCounterCallback();
                return unit;
            default:
                int i2 = CounterActivtiy.REQUEST_CODE;
                activity.onCounterCallback();
                return unit;
        }
    }
}
