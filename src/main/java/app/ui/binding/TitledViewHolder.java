/*
 * Abstract data-binding base that stores optional title and subtitle text views and a settable
 * header view. It passes null as the binding component and 0 local observable fields to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitledViewHolder extends ViewDataBinding {

    /** The rounded header of the dialog_compass layout, where the layout has one. */
    @Nullable public View headerView;

    @Nullable public final TextView titleView, subtitleView;

    public TitledViewHolder(@NonNull View root,
            @Nullable TextView titleView, @Nullable TextView subtitleView) {
        super(null, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
