package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Three layouts (variants 0 to 2) share this type. getRoot returns root whatever the variant. The
 * other fields hold different widget classes per variant.
 */
public final class AvatarListBinding implements ViewBinding {
  public final int variant;
  @NonNull public final ConstraintLayout root;
  /**
   * ConstraintLayout in variant 0, FrameLayout in variant 1 and RelativeLayout in variant 2.
   */
  @NonNull public final ViewGroup avatarImageRef;

  @NonNull public final View containerView;

  @NonNull public final View dataContainer;
  @NonNull public final View emptyMessage;

  @NonNull public final View emptyStateView;

  /**
   * Typed Object because it holds an ImageView (variant 0), a ShimmerItemBinding (variant 1) or a
   * FrameLayout (variant 2). Check or cast by variant before use.
   */
  @NonNull public final Object startIcon;

  @NonNull public final View statusContainer;
  @NonNull public final TextView statusIcon;

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
  public AvatarListBinding(@NonNull ConstraintLayout root, @NonNull ImageView containerView,
      @NonNull ImageView dataContainer, @NonNull ConstraintLayout avatarImageRef,
      @NonNull ImageView emptyMessage, @NonNull ImageView emptyStateView,
      @NonNull ImageView startIcon, @NonNull AppCompatTextView statusIcon,
      @NonNull TextView statusContainer) {
    // Variant 0: every image slot is an ImageView, and avatarImageRef is a ConstraintLayout.
    this.variant = 0;
    this.root = root;
    this.containerView = containerView;
    this.dataContainer = dataContainer;
    this.avatarImageRef = avatarImageRef;
    this.emptyMessage = emptyMessage;
    this.emptyStateView = emptyStateView;
    this.startIcon = startIcon;
    this.statusIcon = statusIcon;
    this.statusContainer = statusContainer;
  }

  public AvatarListBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout avatarImageRef,
      @NonNull LinearLayout containerView, @NonNull AppCompatImageView dataContainer,
      @NonNull RelativeLayout emptyMessage, @NonNull SpinKitView emptyStateView,
      @NonNull FrameLayout startIcon, @NonNull TextView statusContainer,
      @NonNull TextView statusIcon) {
    // Variant 2: emptyStateView is a SpinKitView and startIcon is a FrameLayout.
    this.variant = 2;
    this.root = root;
    this.avatarImageRef = avatarImageRef;
    this.containerView = containerView;
    this.dataContainer = dataContainer;
    this.emptyMessage = emptyMessage;
    this.emptyStateView = emptyStateView;
    this.startIcon = startIcon;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
  }

  public AvatarListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout avatarImageRef,
      @NonNull View dataContainer, @NonNull ImageView containerView,
      @NonNull RelativeLayout emptyMessage, @NonNull RecyclerView emptyStateView,
      @NonNull ShimmerItemBinding startIcon, @NonNull FrameLayout statusContainer,
      @NonNull AppCompatTextView statusIcon) {
    // Variant 1: dataContainer comes before containerView here, the reverse of variant 2, so
    // positional arguments differ between the two.
    this.variant = 1;
    this.root = root;
    this.avatarImageRef = avatarImageRef;
    this.dataContainer = dataContainer;
    this.containerView = containerView;
    this.emptyMessage = emptyMessage;
    this.emptyStateView = emptyStateView;
    this.startIcon = startIcon;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
  }
}
