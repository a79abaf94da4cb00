package app.compass.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row of the names pager (item_name): the name's image, its translation and the name.
 */
public final class VerseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView image;
    public TextView translationText;
    public TextView nameText;

    public VerseViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(qibla.compass.finddirection.hijricalendar.R.id.imageView);
        translationText = itemView.findViewById(qibla.compass.finddirection.hijricalendar.R.id.translationText);
        nameText = itemView.findViewById(qibla.compass.finddirection.hijricalendar.R.id.nameText);
    }
}
