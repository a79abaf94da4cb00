/*
 * Keeps MainActivity's slide and interstitial flags, and the bottom panel's clickability, in step
 * with animations that are told apart by mode. Mode 0 blocks panel clicks from start to end.
 * onAnimationRepeat does nothing in any mode.
 */
package app.ui.callbacks;

import android.view.animation.Animation;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/**
 * Animation listener for MainActivity. Mode 0 disables the animated button while
 * the animation runs and re-enables it at the end; other modes only reset the
 * animation flags at the end.
 */
public final class ClickableAnimationListener implements Animation.AnimationListener {

    public final int mode;
    public final MainActivity activity;

    public ClickableAnimationListener(final MainActivity activity, final int i) {
        mode = i;
        this.activity = activity;
    }

    private void ignoreStart(final Animation animation) { }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        switch (mode) {
            case 0: {
                MainActivity main = activity;
                // Mode 0's end sets this flag to true and the other mode's end sets it to false,
                // so its value follows whichever animation finished last.
                main.setInterstitialPending(true);
                main.setSlidingOut(false);
                main.getBinding().bottomPanel.setClickable(true);
                // Posting queues DelayedMainTask with mode 2 on the panel's message queue, so it
                // runs after this callback returns rather than inside it.
                main.getBinding().bottomPanel.post(new DelayedMainTask(main, 2));
                return;
            }
            default: {
                MainActivity main = activity;
                main.setInterstitialPending(false);
                main.setSlidingIn(false);
                return;
            }
        }
    }

    private void ignoreRepeat(final Animation animation) { }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int selected = mode;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        switch (mode) {
            case 0: {
                // Clickability is cleared here and restored only in mode 0's onAnimationEnd. An
                // animation that never ends leaves the panel unclickable.
                activity.getBinding().bottomPanel.setClickable(false);
                return;
            }
            default: {
                return;
            }
        }
    }

    private void ignoreEnd(final Animation animation) { }
}
