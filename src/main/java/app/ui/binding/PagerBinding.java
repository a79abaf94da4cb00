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
 * where the root field is the layout root.
 */
public final class PagerBinding implements ViewBinding {
  public final int variant;
  /**
   * Typed View because it holds a RelativeLayout in variant 1 and a DotsIndicator in variant 3.
   * Only in variant 1 is it the top of the layout.
   */
  @NonNull public final View root;
  @NonNull public final ConstraintLayout bookImagePanelTopContent;

  @NonNull public final ImageView imageReadingFrame;

  @NonNull public final View imageBookReading;

  @NonNull public final View imageBookThumb;
  @NonNull public final View listReading;

  @NonNull public final View playerNextTextView;

  @NonNull public final View playerPlayTextView;

  /**
   * The caller supplies variant; passing 1 requires root to be a RelativeLayout, or getRoot throws
   * ClassCastException.
   */
  public PagerBinding(@NonNull ConstraintLayout bookImagePanelTopContent, @NonNull ImageView imageReadingFrame, @NonNull View imageBookReading, @NonNull ImageView imageBookThumb, @NonNull View root, @NonNull View listReading, @NonNull View playerNextTextView, @NonNull View playerPlayTextView, int variant) {
    this.variant = variant;
    this.bookImagePanelTopContent = bookImagePanelTopContent;
    this.imageReadingFrame = imageReadingFrame;
    this.imageBookReading = imageBookReading;
    this.imageBookThumb = imageBookThumb;
    this.root = root;
    this.listReading = listReading;
    this.playerNextTextView = playerNextTextView;
    this.playerPlayTextView = playerPlayTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return bookImagePanelTopContent;
      case 1:
        // Only variant 1 uses this branch. Its constructor guarantees a RelativeLayout.
        return (RelativeLayout) root;
      case 2:
        return bookImagePanelTopContent;
      default:
        return bookImagePanelTopContent;
    }
  }
  public PagerBinding(@NonNull RelativeLayout root, @NonNull ConstraintLayout bookImagePanelTopContent, @NonNull ImageView imageReadingFrame, @NonNull ImageView imageBookReading, @NonNull ImageView imageBookThumb, @NonNull RecyclerView listReading, @NonNull AppCompatTextView playerNextTextView, @NonNull TextView playerPlayTextView) {
    this.variant = 1;
    this.root = root;
    this.bookImagePanelTopContent = bookImagePanelTopContent;
    this.imageReadingFrame = imageReadingFrame;
    this.imageBookReading = imageBookReading;
    this.imageBookThumb = imageBookThumb;
    this.listReading = listReading;
    this.playerNextTextView = playerNextTextView;
    this.playerPlayTextView = playerPlayTextView;
  }

  public PagerBinding(@NonNull ConstraintLayout bookImagePanelTopContent, @NonNull AppCompatTextView imageBookReading, @NonNull ImageView imageReadingFrame, @NonNull ConstraintLayout imageBookThumb, @NonNull FrameLayout playerPlayTextView, @NonNull DotsIndicator root, @NonNull ViewPager2 listReading, @NonNull TextView playerNextTextView) {
    // Variant 3: root holds the DotsIndicator, and getRoot returns bookImagePanelTopContent
    // instead.
    this.variant = 3;
    this.bookImagePanelTopContent = bookImagePanelTopContent;
    this.imageBookReading = imageBookReading;
    this.imageReadingFrame = imageReadingFrame;
    this.imageBookThumb = imageBookThumb;
    this.playerPlayTextView = playerPlayTextView;
    this.root = root;
    this.listReading = listReading;
    this.playerNextTextView = playerNextTextView;
  }
}
