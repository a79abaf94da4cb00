/*
 * Routes clicks on date picker controls to a DatePickerFragment action chosen by kind. Kinds 0 and
 * 1 pass the same flag to updateToggleStyle and then configurePickers.
 */
package app.compass.ui;

import android.view.View;

// kind=0 toggles on, 1 toggles off, otherwise updates the summary
public final class DatePickerClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 and 1, negatives included, falls to
     * updateSummary.
     */
    public final int kind;
    public final DatePickerFragment fragment;

    public DatePickerClickListener(DatePickerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                this.fragment.updateToggleStyle(true);
                this.fragment.configurePickers(true);
                return;
            }
            case 1: {
                this.fragment.updateToggleStyle(false);
                this.fragment.configurePickers(false);
                return;
            }
            default: {
                this.fragment.updateSummary();
                return;
            }
        }
    }
}
