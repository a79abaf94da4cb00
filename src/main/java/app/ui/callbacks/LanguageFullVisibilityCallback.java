/*
 * Reacts to a boolean signal for the full-screen language activity by hiding its empty message and
 * its status container when the value is true. The mode given at construction picks a branch, but
 * both branches run the same steps, so every mode behaves alike. A false value changes nothing,
 * and the function always returns Unit.
 */
package app.ui.callbacks;

import android.view.View;
import kotlin.jvm.functions.Function1;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ui.binding.AvatarListBinding;
import kotlin.Unit;
import qibla.compass.finddirection.hijricalendar.presentation.activities.LanguageFullActivity;

/**
 * Implements Kotlin's Function1 so it can be passed where a one-argument lambda is expected. The
 * argument must be a Boolean, or the cast in invoke fails.
 */
public final class LanguageFullVisibilityCallback implements Function1<Object, Object> {
    public final int mode;
    public final LanguageFullActivity activity;

    public LanguageFullVisibilityCallback(LanguageFullActivity languageFullActivity, int i) {
        this.mode = i;
        this.activity = languageFullActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws a NullPointerException for a null argument and a ClassCastException for
        // an argument that is not a Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Unit unit = Unit.INSTANCE;
        LanguageFullActivity languageFullActivity = this.activity;
        int i = this.mode;
        switch (i) {
            case 0:
                int i3 = LanguageFullActivity.DEFAULT_INDEX;
                if (booleanValue) {
                    AvatarListBinding avatarListBinding = languageFullActivity.getBinding();
                    // The binding and each view are null-checked separately. If the binding or
                    // either view is absent, that step is skipped rather than crashing.
                    if (avatarListBinding != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) avatarListBinding.emptyMessage;
                        if (relativeLayout != null) {
                            relativeLayout.setVisibility(View.GONE);
                        }
                    }
                    AvatarListBinding avatarListBinding2 = languageFullActivity.getBinding();
                    if (avatarListBinding2 != null) {
                        FrameLayout frameLayout = (FrameLayout) avatarListBinding2.statusContainer;
                        if (frameLayout != null) {
                            frameLayout.setVisibility(View.GONE);
                        }
                    }
                }
                return unit;
            // Any mode other than 0 lands here, with the same effect as mode 0.
            default:
                int i4 = LanguageFullActivity.DEFAULT_INDEX;
                if (booleanValue) {
                    AvatarListBinding avatarListBinding3 = languageFullActivity.getBinding();
                    if (avatarListBinding3 != null) {
                        RelativeLayout relativeLayout2 = (RelativeLayout) avatarListBinding3.emptyMessage;
                        if (relativeLayout2 != null) {
                            relativeLayout2.setVisibility(View.GONE);
                        }
                    }
                    AvatarListBinding avatarListBinding4 = languageFullActivity.getBinding();
                    if (avatarListBinding4 != null) {
                        FrameLayout frameLayout2 = (FrameLayout) avatarListBinding4.statusContainer;
                        if (frameLayout2 != null) {
                            frameLayout2.setVisibility(View.GONE);
                        }
                    }
                }
                return unit;
        }
    }
}
