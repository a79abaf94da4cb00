package app.compass.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The three view fields are not set here and stay null until assigned.
 */
public final class VerseViewHolder extends androidx.recyclerview.widget.b0_2 {
    public ImageView image;
    public TextView translationText;
    public TextView nameText;

    public VerseViewHolder(View itemView) {
        super(itemView);
    }
}
