/*
 * Binds a layout with a back control, a title, a bookmark text view and a content frame under a
 * ConstraintLayout root. The single inflate hands the new view to bind. bind checks the four
 * children in order and either returns the holder or throws a NullPointerException naming the
 * first missing ID.
 */
package qibla.compass.finddirection.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import qibla.compass.finddirection.hijricalendar.R;

/** View binding for layout/activity_duas_n_azkaar: the top bar and the fragment container. */
public final class ActivityDuasNAzkaarBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final AppCompatImageView backButton;
  @NonNull public final MaterialTextView titleText;
  /**
   * Typed as MaterialTextView, so a view of another class under R.id.bookmarkButton fails with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull public final MaterialTextView bookmarkButton;
  @NonNull public final FrameLayout frameLayout;

  private ActivityDuasNAzkaarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView bookmarkButton, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.bookmarkButton = bookmarkButton;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuasNAzkaarBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent overload here. Inflating with a null root means the root's layout_
    // attributes produce no LayoutParams, so whoever adds getRoot() to a container has to provide
    // them.
    return bind(inflater.inflate(R.layout.activity_duas_n_azkaar, null, false));
  }

  @NonNull
  public static ActivityDuasNAzkaarBinding bind(@NonNull View rootView) {
    int id;
    // Every path out of this block is either the return or a break with id set to the failing
    // lookup.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.bookmarkButton;
      MaterialTextView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a ConstraintLayout; the four arguments follow
      // the constructor's parameter order.
      return new ActivityDuasNAzkaarBinding((ConstraintLayout) rootView, backButton, titleText,
          bookmarkButton, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
