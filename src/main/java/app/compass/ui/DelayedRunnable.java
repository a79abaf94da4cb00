/*
 * Runnable that changes one CompassFragment3 camera flag when run. Cases 0, 1 and 2 behave the
 * same, and every other kind takes the default branch.
 */
package app.compass.ui;

public final class DelayedRunnable implements Runnable {
    public final int kind; // 0..2: clear isCameraMoving; otherwise: set isCameraAllowed
    public final CompassFragment3 fragment;

    public DelayedRunnable(CompassFragment3 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // For example, kind 2 and kind 0 both call setCameraMoving(false), while kind 3 or -1
        // calls setCameraAllowed(true).
        switch (kind) {
            case 0: {
                this.fragment.setCameraMoving(false);
                return;
            }
            case 1: {
                this.fragment.setCameraMoving(false);
                return;
            }
            case 2: {
                this.fragment.setCameraMoving(false);
                return;
            }
            default: {
                this.fragment.setCameraAllowed(true);
                return;
            }
        }
    }
}
