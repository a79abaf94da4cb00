package app.compass.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The three view fields are not set here and stay null until assigned.
 */
public final class VerseViewHolder extends androidx.recyclerview.widget.b0_2 {
    public ImageView iconView;
    public TextView subtitleView;
    public TextView titleView;

    public VerseViewHolder(View itemView) {
        super(itemView);
    }
}
