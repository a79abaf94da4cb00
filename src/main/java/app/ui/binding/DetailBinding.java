/*
 * Binds the tasbeeh screen: inflate inflates the layout, wraps the toolbar in a nested
 * ChoiceBinding and passes every other child to the constructor by position. Views the constructor
 * does not take (the four count texts, resetButton and the toolbar's icTasbeeh) are assigned right
 * after construction. They therefore stay null on any instance built directly through the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import qibla.compass.finddirection.hijricalendar.R;

/**
 * Single-layout binding with every view required. choiceHolder is a nested ChoiceBinding,
 * not a View.
 */
public final class DetailBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final AppCompatImageView backButton;

  @NonNull public final AppCompatImageView btnSpeaker;

  @NonNull public final MaterialTextView counterText;
  @NonNull public final AppCompatImageView moreButton;
  @NonNull public final MaterialTextView bookType;
  @NonNull public final MaterialTextView dbAddedByUsername;
  @NonNull public final FrameLayout header;
  @NonNull public final AppCompatImageView thumbnail;
  @NonNull public final RecyclerView recycler;

  /**
   * Variant 6, with the same slots as ChoiceBinding.inflateListItem: icon in choiceOne, divider in
   * choiceThree, title in choiceFour.
   */
  @NonNull public final ChoiceBinding choiceHolder;

  @NonNull public final FrameLayout footer;

  @NonNull public final MaterialTextView characterLessonsText;
  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
  /**
   * All thirteen arguments are positional, and several share a type (four AppCompatImageViews,
   * four MaterialTextViews, two FrameLayouts), so swapping two of the same type compiles but wires
   * the wrong view.
   */
  public DetailBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView btnSpeaker, @NonNull MaterialTextView counterText, @NonNull AppCompatImageView moreButton, @NonNull MaterialTextView bookType, @NonNull MaterialTextView dbAddedByUsername, @NonNull FrameLayout header, @NonNull AppCompatImageView thumbnail, @NonNull RecyclerView recycler, @NonNull ChoiceBinding choiceHolder, @NonNull FrameLayout footer, @NonNull MaterialTextView characterLessonsText) {
    this.root = root;
    this.backButton = backButton;
    this.btnSpeaker = btnSpeaker;
    this.counterText = counterText;
    this.moreButton = moreButton;
    this.bookType = bookType;
    this.dbAddedByUsername = dbAddedByUsername;
    this.header = header;
    this.thumbnail = thumbnail;
    this.recycler = recycler;
    this.choiceHolder = choiceHolder;
    this.footer = footer;
    this.characterLessonsText = characterLessonsText;
  }

  /** The tasbeeh screen's four counts (current, loop size, loops, total); set only by inflate. */
  public MaterialTextView titleText;
  public MaterialTextView bodyText;
  public MaterialTextView subtitleText;
  public MaterialTextView footerText;
  /** The tasbeeh screen's reset button; set only by inflate. */
  public View resetButton;

  /** The tasbeeh screen (activity_tasbeeh). */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the returned view is the layout's own root and
    // the cast below applies to it.
    View root = inflater.inflate(R.layout.activity_tasbeeh, null, false);
    // The toolbar's children are searched under toolbar rather than root, which keeps those
    // lookups inside that subtree; if the toolbar is missing, the next call throws
    // NullPointerException.
    ConstraintLayout toolbar = root.findViewById(R.id.tasbeeh_toolbar);
    // General constructor with an explicit variant 6, so the arguments follow field order: icon,
    // back, divider, title.
    ChoiceBinding choiceHolder = new ChoiceBinding(toolbar,
        toolbar.findViewById(R.id.tasbeeh_toolbar_icon), toolbar.findViewById(R.id.tasbeeh_toolbar_back),
        toolbar.findViewById(R.id.tasbeeh_toolbar_divider), toolbar.findViewById(R.id.tasbeeh_toolbar_title), 6);
    choiceHolder.icTasbeeh = toolbar.findViewById(R.id.tasbeeh_toolbar_ic);
    // Each findViewById result is inferred to the matching parameter type; an id that exists with
    // another type throws ClassCastException here, and an absent id stores null.
    DetailBinding binding = new DetailBinding((ConstraintLayout) root,
        root.findViewById(R.id.tasbeeh_back_button), root.findViewById(R.id.tasbeeh_speaker),
        root.findViewById(R.id.tasbeeh_counter), root.findViewById(R.id.tasbeeh_more),
        root.findViewById(R.id.tasbeeh_book_type), root.findViewById(R.id.tasbeeh_added_by),
        root.findViewById(R.id.tasbeeh_header), root.findViewById(R.id.tasbeeh_thumbnail),
        root.findViewById(R.id.tasbeeh_recycler), choiceHolder, root.findViewById(R.id.tasbeeh_footer),
        root.findViewById(R.id.tasbeeh_lessons));
    // Assigned after construction because the constructor has no parameters for these five views.
    binding.titleText = root.findViewById(R.id.tasbeeh_current);
    binding.bodyText = root.findViewById(R.id.tasbeeh_loop_size);
    binding.subtitleText = root.findViewById(R.id.tasbeeh_loop_count);
    binding.footerText = root.findViewById(R.id.tasbeeh_total);
    binding.resetButton = root.findViewById(R.id.tasbeeh_reset);
    return binding;
  }
}
