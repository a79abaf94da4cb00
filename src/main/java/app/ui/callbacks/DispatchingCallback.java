/*
 * Adapts the Z0.j_2 callback methods a, b and c to a target chosen by mode. Mode 0 starts or stops
 * auto-slide on an OldPremiumActivity from a. Mode 1 calls Y0.c_2.b(false) from a and c. Mode 2
 * fans a, b and c out to an ArrayList of callbacks in list order. Mode 3 forwards b to C.f_2.
 * Calls that a mode does not handle are ignored. The no-argument constructor builds mode 2 with an
 * empty list.
 */
package app.ui.callbacks;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity;

/**
 * Page change callback whose behaviour depends on the mode; mode 2 forwards every
 * event to a list of callbacks.
 */
public final class DispatchingCallback extends Z0.j_2 {

    public final int mode;

    /**
     * Its type depends on mode, and each method casts it only inside the branch for that mode.
     */
    public final Object target;

    public DispatchingCallback(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void a(int i) {
        Object target = this.target;
        if (mode == 0) {
            OldPremiumActivity activity = (OldPremiumActivity) target;
            // Argument 0 schedules auto-slide and 1 cancels it. Any other value, such as 2,
            // changes nothing.
            if (i != 0) {
                if (i == 1) {
                    int source = OldPremiumActivity.SOURCE_SPLASH;
                    activity.cancelAutoSlide();
                }
            } else {
                int source = OldPremiumActivity.SOURCE_SPLASH;
                activity.scheduleAutoSlide();
            }
        } else if (mode == 1) {
            ((Y0.c_2) target).b(false);
        } else if (mode == 2) {
            try {
                // Callbacks run in insertion order through the list's fail-fast iterator.
                for (Z0.j_2 callback : ((ArrayList<Z0.j_2>) target)) {
                    callback.a(i);
                }
            } catch (ConcurrentModificationException ex) {
                // Adding or removing callbacks inside a callback can make the iterator throw
                // ConcurrentModificationException. It is rethrown as IllegalStateException, with
                // the original as the cause.
                throw new IllegalStateException("Adding and removing callbacks during"
                + " dispatch to callbacks is not supported", ex);
            }
        }
    }

    @Override
    public void b(int i, float positionOffset, int positionOffsetPixels) {
        if (mode == 2) {
            try {
                for (Z0.j_2 callback : ((ArrayList<Z0.j_2>) target)) {
                    callback.b(i, positionOffset, positionOffsetPixels);
                }
            } catch (ConcurrentModificationException ex) {
                throw new IllegalStateException("Adding and removing"
                + " callbacks during dispatch to callbacks is not supported", ex);
            }
        } else if (mode == 3) {
            ((C.f_2) target).b(i, positionOffset);
        }
    }

    @Override
    public void c(int i) {
        if (mode == 1) {
            ((Y0.c_2) target).b(false);
        }
        else if (mode == 2) {
            try {
                for (Z0.j_2 callback : ((ArrayList<Z0.j_2>) target)) {
                    callback.c(i);
                }
            } catch (ConcurrentModificationException ex) {
                throw new IllegalStateException("Adding and removing"
                + " callbacks during dispatch to callbacks is not supported", ex);
            }
        }
    }

    /** Creates a dispatching callback with an empty callback list. */
    public DispatchingCallback() {
        super();
        mode = 2;
        // Capacity 3 only sizes the backing array. The list starts empty, so dispatch does nothing
        // until callbacks are added.
        target = new ArrayList<>(3);
    }
}
