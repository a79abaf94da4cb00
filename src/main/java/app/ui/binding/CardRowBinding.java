/*
 * Binds two layouts: variant 0 through its positional constructor, and variant 1, the map-location
 * dialog card, which inflate builds by looking up each child by id. Under variant 1 the outer
 * CardView sits in separatorOverlay and root holds an inner ConstraintLayout, so getRoot returns
 * separatorOverlay there and root only under variant 0. Fields typed View hold buttons in one
 * variant and layouts or pagers in the other, so code reading them checks variant first.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class CardRowBinding implements ViewBinding {
  public final int variant;
  /**
   * Under variant 0 this is the layout root; under variant 1 it is the content container inside
   * the card.
   */
  @NonNull public final ConstraintLayout root;
  @NonNull public final ViewGroup separatorOverlay;

  @NonNull public final View useBoldText;

  @NonNull public final ImageView playerBottomBar;

  @NonNull public final LinearLayout leftArrow;
  @NonNull public final View rightArrow;
  @NonNull public final View indefiniteProgress;
  @NonNull public final TextView contentDisabledHint;
  @NonNull public final TextView topStrip;
  @NonNull public final View contentRealImage;

  @NonNull
  @Override
  public View getRoot() {
    // Any variant other than 0 casts separatorOverlay to CardView; both constructors make that
    // cast hold, since variant 1 takes a CardView there.
    switch (variant) {
      case 0:
        return root;
      default:
        return (CardView) separatorOverlay;
    }
  }
  /**
   * Variant 1. The parameter order does not follow the field order: indefiniteProgress comes third
   * and root eighth, so the two AppCompatButtons and the three TextViews must keep their
   * positions.
   */
  public CardRowBinding(@NonNull CardView separatorOverlay, @NonNull AppCompatButton useBoldText,
      @NonNull AppCompatButton indefiniteProgress, @NonNull ImageView playerBottomBar,
      @NonNull TextView contentDisabledHint, @NonNull ImageView rightArrow,
      @NonNull LinearLayout leftArrow, @NonNull ConstraintLayout root,
      @NonNull TextView topStrip, @NonNull TextView contentRealImage) {
    this.variant = 1;
    this.separatorOverlay = separatorOverlay;
    this.useBoldText = useBoldText;
    this.indefiniteProgress = indefiniteProgress;
    this.playerBottomBar = playerBottomBar;
    this.contentDisabledHint = contentDisabledHint;
    this.rightArrow = rightArrow;
    this.leftArrow = leftArrow;
    this.root = root;
    this.topStrip = topStrip;
    this.contentRealImage = contentRealImage;
  }

  public CardRowBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout separatorOverlay,
      @NonNull FrameLayout useBoldText, @NonNull ImageView playerBottomBar,
      @NonNull LinearLayout leftArrow, @NonNull TabLayout rightArrow,
      @NonNull FrameLayout indefiniteProgress, @NonNull TextView contentDisabledHint,
      @NonNull TextView topStrip, @NonNull ViewPager2 contentRealImage) {
    this.variant = 0;
    this.root = root;
    this.separatorOverlay = separatorOverlay;
    this.useBoldText = useBoldText;
    this.playerBottomBar = playerBottomBar;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.indefiniteProgress = indefiniteProgress;
    this.contentDisabledHint = contentDisabledHint;
    this.topStrip = topStrip;
    this.contentRealImage = contentRealImage;
  }

  /** MapLocationDialogFragment's card (dialog_map_location), variant 1. */
  @NonNull
  public static CardRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflater returns parent rather than the inflated card, so the
    // CardView cast and the lookups below then apply to parent; with false, card is the inflated
    // top view.
    View card = inflater.inflate(qibla.compass.finddirection.hijricalendar.R.layout.dialog_map_location,
        parent, attachToParent);
    // An id absent from the layout makes findViewById return null, and that null is stored as the
    // field.
    return new CardRowBinding((CardView) card,
        (AppCompatButton) card.findViewById(qibla.compass.finddirection.hijricalendar.R.id.map_location_primary),
        (AppCompatButton) card.findViewById(qibla.compass.finddirection.hijricalendar.R.id.map_location_secondary),
        (ImageView) card.findViewById(qibla.compass.finddirection.hijricalendar.R.id.map_location_background),
        (TextView) card.findViewById(qibla.compass.finddirection.hijricalendar.R.id.map_location_on_map),
        (ImageView) card.findViewById(qibla.compass.finddirection.hijricalendar.R.id.map_location_image),
        (LinearLayout) card.findViewById(qibla.compass.finddirection.hijricalendar.R.id.map_location_progress),
        (ConstraintLayout) card.findViewById(qibla.compass.finddirection.hijricalendar.R.id.map_location_content),
        (TextView) card.findViewById(qibla.compass.finddirection.hijricalendar.R.id.map_location_current),
        (TextView) card.findViewById(qibla.compass.finddirection.hijricalendar.R.id.map_location_address));
  }
}
