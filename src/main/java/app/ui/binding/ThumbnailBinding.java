package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Four layouts share this type. root is held as ViewGroup, and getRoot narrows it according to
 * variant.
 */
public final class ThumbnailBinding implements ViewBinding {
  public final int variant;
  @NonNull public final ViewGroup root;
  @NonNull public final View thumbnailImage;

  @NonNull public final View actionTray;

  @NonNull public final TextView downloadProgress;

  @NonNull public final View bookTitleTextView;

  @NonNull public final View progressContainer;

  /**
   * The caller supplies variant, and it must match the real class of root: ConstraintLayout for 0
   * or 2, CardView otherwise. Otherwise getRoot throws ClassCastException.
   */
  public ThumbnailBinding(@NonNull ViewGroup root, @NonNull View actionTray, @NonNull View bookTitleTextView, @NonNull View thumbnailImage, @NonNull View progressContainer, @NonNull TextView downloadProgress, int variant) {
    this.variant = variant;
    this.root = root;
    this.actionTray = actionTray;
    this.bookTitleTextView = bookTitleTextView;
    this.thumbnailImage = thumbnailImage;
    this.progressContainer = progressContainer;
    this.downloadProgress = downloadProgress;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Variants 0 and 2 are ConstraintLayout roots. Variant 1 and any other value are CardView
    // roots.
    switch (variant) {
      case 0:
        return (ConstraintLayout) root;
      case 1:
        return (CardView) root;
      case 2:
        return (ConstraintLayout) root;
      default:
        return (CardView) root;
    }
  }
  public ThumbnailBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView thumbnailImage, @NonNull View actionTray, @NonNull AppCompatTextView downloadProgress, @NonNull TextView bookTitleTextView, @NonNull ConstraintLayout progressContainer) {
    // Fixed at variant 2, which agrees with the ConstraintLayout root this constructor requires.
    this.variant = 2;
    this.root = root;
    this.thumbnailImage = thumbnailImage;
    this.actionTray = actionTray;
    this.downloadProgress = downloadProgress;
    this.bookTitleTextView = bookTitleTextView;
    this.progressContainer = progressContainer;
  }

  // The duas list row (item_duas) and the language dialog (dialog_language) read their views under
  // these names.

  /** Number text of a dua row; the search field of the language dialog. */
  public TextView getCaption() { return downloadProgress; }

  /** Divider of a dua row; the language list of the language dialog. */
  public View getImageOne() { return actionTray; }

  /** Title of a dua row; the cancel button of the language dialog. */
  public TextView getImageTwo() { return (TextView) bookTitleTextView; }

  /** Arrow of a dua row; the confirm button of the language dialog. */
  public View getImageThree() { return thumbnailImage; }

  /** The whole dua row; the no-results text of the language dialog. */
  public View getImageFour() { return progressContainer; }

  /** The language dialog (dialog_language), variant 0. */
  @NonNull
  public static ThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(qibla.compass.finddirection.hijricalendar.R.layout.dialog_language, parent, attachToParent);
    return new ThumbnailBinding((ConstraintLayout) root,
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.languageList),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.languageCancel),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.languageConfirm),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.languageNoResults),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.languageSearch), 0);
  }

  /**
   * CustomAlertDialog's layout (dialog_custom_alert), variant 0: negative button (imageOne), positive
   * button (imageTwo), icon (imageThree), link text (imageFour) and the message (caption).
   */
  @NonNull
  public static ThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(
        qibla.compass.finddirection.hijricalendar.R.layout.dialog_custom_alert, null, false);
    return new ThumbnailBinding(root,
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.custom_alert_negative),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.custom_alert_positive),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.custom_alert_icon),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.custom_alert_link),
        (TextView) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.custom_alert_message), 0);
  }
}
