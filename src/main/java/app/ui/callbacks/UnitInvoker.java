package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import qibla.compass.finddirection.hijricalendar.presentation.activities.LanguageFullActivity;

/** Zero-argument callback that runs the given action; both modes do the same. */
public final class UnitInvoker implements Function0<Object> {

    public final LanguageFullCallback action;
    public final int mode;

    public UnitInvoker(final LanguageFullCallback action, final int i) {
        mode = i;
        this.action = action;
    }

    /**
     * Runs the action once and returns kotlin.Unit.INSTANCE, whatever the mode.
     */
    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        LanguageFullCallback callback = action;
        switch (mode) {
            case 0: {
                int i = LanguageFullActivity.DEFAULT_INDEX;
                callback.invoke();
                return unit;
            }
            default: {
                int i = LanguageFullActivity.DEFAULT_INDEX;
                callback.invoke();
                return unit;
            }
        }
    }
}
