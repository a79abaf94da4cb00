package app.ui.callbacks;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity;

/**
 * Click handler that sets the target text field according to its mode: 0 empties the field, 1
 * fills in 33, 2 fills in 66, and any other value fills in 99.
 */
public final class TasbeehCounterClickListener implements View.OnClickListener {
    public final int mode;
    public final TextInputEditText input;

    public TasbeehCounterClickListener(TextInputEditText textInputEditText, int i) {
        this.mode = i;
        this.input = textInputEditText;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText textInputEditText = this.input;
        switch (this.mode) {
            case 0:
                int i = TasbeehActivity.INITIAL_COUNT;
                Editable text = textInputEditText.getText();
                // getText can return null, so clearing is skipped in that case instead of
                // throwing.
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            case 1:
                int i2 = TasbeehActivity.INITIAL_COUNT;
                // setText replaces the whole content, so any number the user has partly typed is
                // discarded.
                textInputEditText.setText("33");
                return;
            case 2:
                int i3 = TasbeehActivity.INITIAL_COUNT;
                textInputEditText.setText("66");
                return;
            default:
                int i4 = TasbeehActivity.INITIAL_COUNT;
                textInputEditText.setText("99");
                return;
        }
    }
}
