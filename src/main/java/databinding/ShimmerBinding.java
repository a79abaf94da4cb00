package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding for a shimmer placeholder include: a ShimmerFrameLayout root and no bound children. */
public final class ShimmerBinding implements ViewBinding {
  @NonNull public final ShimmerFrameLayout shimmerRoot;
  public final int variant;

  public ShimmerBinding(@NonNull ShimmerFrameLayout shimmerRoot, int variant) {
    this.shimmerRoot = shimmerRoot;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return shimmerRoot;
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ShimmerBinding((ShimmerFrameLayout) rootView, 0);
  }
}
