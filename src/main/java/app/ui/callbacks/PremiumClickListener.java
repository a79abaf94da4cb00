/*
 * Dispatches clicks in OldPremiumActivity by a mode fixed at construction. Modes 1 and above share
 * purchaseSelectedPlan as their action.
 */
package app.ui.callbacks;

import android.view.View;

import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity;

/**
 * Click listener for OldPremiumActivity.
 * Mode 0 closes the paywall, mode 1 starts the purchase, other modes start the
 * purchase only when full-screen clicks are enabled.
 */
public final class PremiumClickListener implements View.OnClickListener {

    public final OldPremiumActivity activity;
    public final int mode;

    public PremiumClickListener(final OldPremiumActivity activity, final int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        OldPremiumActivity premium = activity;
        switch (mode) {
            case 0: {
                int i = OldPremiumActivity.SOURCE_SPLASH;
                // The event is tracked before onBackPressed, so it is recorded before the activity
                // may close.
                premium.trackEvent("_paywall_cross_clicked");
                premium.onBackPressed();
                return;
            }
            case 1: {
                int i = OldPremiumActivity.SOURCE_SPLASH;
                premium.purchaseSelectedPlan();
                return;
            }
            default: {
                int i = OldPremiumActivity.SOURCE_SPLASH;
                // The paywall configuration is queried on each click, so the gate follows its
                // current value rather than the one at construction.
                if (premium.getPaywallConfig().getFullScreenClick()) {
                    premium.purchaseSelectedPlan();
                }
                return;
            }
        }
    }
}
