/*
 * Inflates or binds the fragment_events_calendar layout and keeps typed references to its two date
 * labels, a second text view, a RecyclerView and a label view. As in the other bindings, inflate
 * delegates to bind, which checks each child id in declaration order. The first absent view raises
 * a NullPointerException carrying that id's resource name. The root is cast to ConstraintLayout.
 */
package qibla.compass.finddirection.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import qibla.compass.finddirection.hijricalendar.R;

/** View binding for layout/fragment_events_calendar: the month heading, both dates, the events list and its empty label. */
public final class FragmentEventsCalendarBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView hijriLabel;
  @NonNull public final TextView gregorianLabel;
  @NonNull public final TextView iconView;
  @NonNull public final RecyclerView headerView;
  @NonNull public final TextView labelView;

  private FragmentEventsCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hijriLabel, @NonNull TextView gregorianLabel, @NonNull TextView iconView, @NonNull RecyclerView headerView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.hijriLabel = hijriLabel;
    this.gregorianLabel = gregorianLabel;
    this.iconView = iconView;
    this.headerView = headerView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached during inflation, so the root handed to bind is the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_events_calendar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsCalendarBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, which the error message reads after any break.
    int id;
    missingId: {
      id = R.id.hijriLabel;
      TextView hijriLabel = ViewBindings.findChildViewById(rootView, id);
      if (hijriLabel == null) {
        break missingId;
      }
      id = R.id.gregorianLabel;
      TextView gregorianLabel = ViewBindings.findChildViewById(rootView, id);
      if (gregorianLabel == null) {
        break missingId;
      }
      id = R.id.iconView;
      TextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.headerView;
      RecyclerView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      // Returned only when every lookup succeeded. A root of another view type fails this cast.
      return new FragmentEventsCalendarBinding((ConstraintLayout) rootView, hijriLabel, gregorianLabel, iconView, headerView, labelView);
    }
    // Reached only through a break, so id is the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
