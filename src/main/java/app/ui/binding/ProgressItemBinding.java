/*
 * Binds four item layouts through one type, recording which constructor ran in variant (0 to 3);
 * every variant keeps its root in root, which getRoot returns. bind checks a variant 3 layout
 * child by child and names the first missing view in its exception. inflate builds the all-tools
 * screen as variant 0 from unchecked findViewById results. The accessors cast fields to the types
 * that variant 0 stores, so they suit that variant and, except for getDivider, variant 1.
 */
package app.ui.binding;

import qibla.compass.finddirection.hijricalendar.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public final class ProgressItemBinding implements ViewBinding {
  public final int variant;
  @NonNull public final ConstraintLayout root;
  /**
   * Declared as View because its widget type differs by variant: ImageView in 0, 1 and 3,
   * AppCompatTextView in 2.
   */
  @NonNull public final View listAction;

  @NonNull public final View selectCheckBox;

  @NonNull public final View contentFrame;

  @NonNull public final View descriptionView;

  @NonNull public final View indefiniteProgress;

  /**
   * A FrameLayout in variants 0 and 1, which the ViewGroup cast in getImage needs; an
   * AppCompatTextView in 2 and a CircularProgressIndicator in 3.
   */
  @NonNull public final View swipeParent;
  @NonNull
  @Override
  public final View getRoot() {
    return root;
  }
  /**
   * Variant 0, the all-tools screen; the parameter order is the one in which inflate passes its
   * lookups.
   */
  public ProgressItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView listAction,
      @NonNull ImageView selectCheckBox, @NonNull FrameLayout contentFrame,
      @NonNull RecyclerView descriptionView, @NonNull TextView indefiniteProgress,
      @NonNull FrameLayout swipeParent) {
    this.variant = 0;
    this.root = root;
    this.listAction = listAction;
    this.selectCheckBox = selectCheckBox;
    this.contentFrame = contentFrame;
    this.descriptionView = descriptionView;
    this.indefiniteProgress = indefiniteProgress;
    this.swipeParent = swipeParent;
  }

  /**
   * Variant 2 takes only text views; indefiniteProgress comes fourth, between selectCheckBox and
   * contentFrame.
   */
  public ProgressItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView listAction,
      @NonNull AppCompatTextView selectCheckBox, @NonNull TextView indefiniteProgress,
      @NonNull AppCompatTextView contentFrame, @NonNull AppCompatTextView swipeParent,
      @NonNull AppCompatTextView descriptionView) {
    this.variant = 2;
    this.root = root;
    this.listAction = listAction;
    this.selectCheckBox = selectCheckBox;
    this.indefiniteProgress = indefiniteProgress;
    this.contentFrame = contentFrame;
    this.swipeParent = swipeParent;
    this.descriptionView = descriptionView;
  }

  public ProgressItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView listAction,
      @NonNull CheckBox selectCheckBox, @NonNull AppCompatImageView contentFrame,
      @NonNull CircularProgressIndicator swipeParent,
      @NonNull AppCompatTextView descriptionView, @NonNull View indefiniteProgress) {
    this.variant = 3;
    this.root = root;
    this.listAction = listAction;
    this.selectCheckBox = selectCheckBox;
    this.contentFrame = contentFrame;
    this.swipeParent = swipeParent;
    this.descriptionView = descriptionView;
    this.indefiniteProgress = indefiniteProgress;
  }

  /**
   * Variant 1 differs from 0 only in types and order: contentFrame comes before selectCheckBox,
   * and indefiniteProgress is a ProgressBar. The TextView cast in getDivider therefore fails here,
   * while the other accessors' casts hold.
   */
  public ProgressItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView listAction,
      @NonNull FrameLayout contentFrame, @NonNull ImageView selectCheckBox,
      @NonNull ProgressBar indefiniteProgress, @NonNull RecyclerView descriptionView,
      @NonNull FrameLayout swipeParent) {
    this.variant = 1;
    this.root = root;
    this.listAction = listAction;
    this.contentFrame = contentFrame;
    this.selectCheckBox = selectCheckBox;
    this.indefiniteProgress = indefiniteProgress;
    this.descriptionView = descriptionView;
    this.swipeParent = swipeParent;
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
// A null lookup breaks out of the block with id naming the view that was missing.
missingId: {
      id = R.id.listAction;
      ImageView listAction = ViewBindings.findChildViewById(rootView, id);
      if (listAction == null) {
        break missingId;
      }

      id = R.id.selectCheckBox;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      // The root cast sits between lookups. If listAction and selectCheckBox are present, a root
      // that is not a ConstraintLayout throws ClassCastException before the remaining children are
      // checked. If selectCheckBox were missing, the missing-view exception would come first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.contentAnchor;
      ConstraintLayout contentAnchor = ViewBindings.findChildViewById(rootView, id);
      if (contentAnchor == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      AppCompatImageView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.swipeParent;
      CircularProgressIndicator swipeParent = ViewBindings.findChildViewById(rootView, id);
      if (swipeParent == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      AppCompatTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.indefiniteProgress;
      View indefiniteProgress = ViewBindings.findChildViewById(rootView, id);
      if (indefiniteProgress == null) {
        break missingId;
      }

      // Matches the variant 3 constructor. Each typed lookup above throws ClassCastException,
      // instead of the missing-view message, if its id belongs to a view of another type.
      return new ProgressItemBinding(root, listAction, selectCheckBox, contentFrame,
          swipeParent, descriptionView, indefiniteProgress);
    }
    // Reached only by a break; id then holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The all-tools screen (activity_all_tools, variant 0) reads its views under these names.

  /** Back button. */
  public View getIcon() { return listAction; }

  /** Tasbeeh shortcut, hidden on the tools screen. */
  public View getIcTasbeeh() { return selectCheckBox; }

  /** Bottom banner frame. */
  public android.view.ViewGroup getImage() { return (android.view.ViewGroup) swipeParent; }

  /** Top banner frame. */
  public FrameLayout getIndicator() { return (FrameLayout) contentFrame; }

  /** Screen title. */
  public TextView getDivider() { return (TextView) indefiniteProgress; }

  /** The tools grid. */
  public RecyclerView getTitle() { return (RecyclerView) descriptionView; }

  /** The all-tools screen (activity_all_tools), variant 0. */
  @NonNull
  public static ProgressItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflated with no parent and not attached, so root is the layout's own top view and the
    // ConstraintLayout cast applies to it.
    View root = inflater.inflate(qibla.compass.finddirection.hijricalendar.R.layout.activity_all_tools, null, false);
    // Lookups are passed in variant 0 order: back, tasbeeh shortcut, top ad frame, list, title,
    // bottom ad frame. An absent id stores null.
    return new ProgressItemBinding((ConstraintLayout) root,
        (ImageView) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.toolsBack),
        (ImageView) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.toolsTasbeeh),
        (FrameLayout) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.toolsTopAd),
        (RecyclerView) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.toolsList),
        (TextView) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.toolsTitle),
        (FrameLayout) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.toolsBottomAd));
  }
}
