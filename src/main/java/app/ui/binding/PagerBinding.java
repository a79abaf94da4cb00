/*
 * Binds four layouts through one type: variant 0 from inflate, 1 and 3 from their own
 * constructors, and any value through the general constructor. Fields declared as View hold
 * different widgets per variant; for example, recycler is a RecyclerView under variant 1 and a
 * ViewPager2 under variant 3. Code reading these fields therefore casts by variant. compassLayout
 * is assigned only by inflate, after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Four layouts share this type. getRoot returns bookImagePanelTopContent except under variant 1,
 * where the dots field is the layout root.
 */
public final class PagerBinding implements ViewBinding {
  public final int variant;
  /**
   * A RelativeLayout under variant 1, where it is the root, and a DotsIndicator under variant 3.
   */
  @NonNull public final View dots;
  @NonNull public final ConstraintLayout bookImagePanelTopContent;

  @NonNull public final ImageView poster;

  /**
   * An ImageView under variant 1 but an AppCompatTextView under variant 3.
   */
  @NonNull public final View badgeOne;

  /**
   * Declared as View although the general constructor requires an ImageView; variant 3 stores a
   * ConstraintLayout here.
   */
  @NonNull public final View badgeTwo;
  @NonNull public final View recycler;

  @NonNull public final View caption;

  @NonNull public final View overlay;
  /** The rotating dial holder of the second compass (fragment_compass_dial); null for the other layouts. */
  public ConstraintLayout compassLayout;

  /**
   * The caller supplies variant; passing 1 requires dots to be a RelativeLayout, or getRoot throws
   * ClassCastException.
   */
  public PagerBinding(@NonNull ConstraintLayout bookImagePanelTopContent, @NonNull ImageView poster, @NonNull View badgeOne, @NonNull ImageView badgeTwo, @NonNull View dots, @NonNull View recycler, @NonNull View caption, @NonNull View overlay, int variant) {
    this.variant = variant;
    this.bookImagePanelTopContent = bookImagePanelTopContent;
    this.poster = poster;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.dots = dots;
    this.recycler = recycler;
    this.caption = caption;
    this.overlay = overlay;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Only variant 1 returns a different view; 0, 2, 3 and any other value return
    // bookImagePanelTopContent. Variant 2 can arise only from the general constructor.
    switch (variant) {
      case 0:
        return bookImagePanelTopContent;
      case 1:
        return (RelativeLayout) dots;
      case 2:
        return bookImagePanelTopContent;
      default:
        return bookImagePanelTopContent;
    }
  }
  /**
   * Variant 1: the first argument is the layout root and is stored in dots.
   */
  public PagerBinding(@NonNull RelativeLayout dots, @NonNull ConstraintLayout bookImagePanelTopContent, @NonNull ImageView poster, @NonNull ImageView badgeOne, @NonNull ImageView badgeTwo, @NonNull RecyclerView recycler, @NonNull AppCompatTextView caption, @NonNull TextView overlay) {
    this.variant = 1;
    this.dots = dots;
    this.bookImagePanelTopContent = bookImagePanelTopContent;
    this.poster = poster;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.recycler = recycler;
    this.caption = caption;
    this.overlay = overlay;
  }

  /**
   * Arguments are ordered differently from the fields: badgeOne comes before poster, and overlay
   * before dots.
   */
  public PagerBinding(@NonNull ConstraintLayout bookImagePanelTopContent, @NonNull AppCompatTextView badgeOne, @NonNull ImageView poster, @NonNull ConstraintLayout badgeTwo, @NonNull FrameLayout overlay, @NonNull DotsIndicator dots, @NonNull ViewPager2 recycler, @NonNull TextView caption) {
    // Variant 3: dots holds the DotsIndicator, and getRoot returns bookImagePanelTopContent
    // instead.
    this.variant = 3;
    this.bookImagePanelTopContent = bookImagePanelTopContent;
    this.badgeOne = badgeOne;
    this.poster = poster;
    this.badgeTwo = badgeTwo;
    this.overlay = overlay;
    this.dots = dots;
    this.recycler = recycler;
    this.caption = caption;
  }

  /** The second compass tab's layout (fragment_compass_dial), variant 0. */
  @NonNull
  public static PagerBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflater returns parent, so the ConstraintLayout cast and every
    // lookup then apply to parent rather than to the inflated layout.
    View root = inflater.inflate(qibla.compass.finddirection.hijricalendar.R.layout.fragment_compass_dial, parent, attachToParent);
    // The ids match the field names. The badgeTwo result is inferred to ImageView for the general
    // constructor, so a view of another type under that id throws ClassCastException.
    PagerBinding binding = new PagerBinding((ConstraintLayout) root,
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.poster),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.badgeOne),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.badgeTwo),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.dots),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.recycler),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.caption),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.overlay), 0);
    // Assigned after the constructor because no constructor takes it; an absent id leaves it null.
    binding.compassLayout = root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.compassLayout);
    return binding;
  }
}
