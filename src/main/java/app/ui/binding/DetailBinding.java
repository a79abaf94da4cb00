package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Single-layout binding with every view required. includedDetailLayout is a nested ChoiceBinding,
 * not a View.
 */
public final class DetailBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final AppCompatImageView back;

  @NonNull public final AppCompatImageView share;

  @NonNull public final MaterialTextView title;
  @NonNull public final AppCompatImageView more;
  @NonNull public final MaterialTextView bookType;
  @NonNull public final MaterialTextView dbAddedByUsername;
  @NonNull public final FrameLayout descriptionLayout;
  @NonNull public final AppCompatImageView imageBook;
  @NonNull public final RecyclerView imagesRecycler;

  /**
   * Reach its views through its own fields; that binding's variant decides which widget classes
   * they hold.
   */
  @NonNull public final ChoiceBinding includedDetailLayout;

  @NonNull public final FrameLayout characterContainerLayout;

  @NonNull public final MaterialTextView characterLessonsText;
  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
  /**
   * Arguments are positional. Runs of AppCompatImageView and MaterialTextView parameters mean a
   * swapped pair compiles and binds the wrong view.
   */
  public DetailBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView back, @NonNull AppCompatImageView share, @NonNull MaterialTextView title, @NonNull AppCompatImageView more, @NonNull MaterialTextView bookType, @NonNull MaterialTextView dbAddedByUsername, @NonNull FrameLayout descriptionLayout, @NonNull AppCompatImageView imageBook, @NonNull RecyclerView imagesRecycler, @NonNull ChoiceBinding includedDetailLayout, @NonNull FrameLayout characterContainerLayout, @NonNull MaterialTextView characterLessonsText) {
    this.root = root;
    this.back = back;
    this.share = share;
    this.title = title;
    this.more = more;
    this.bookType = bookType;
    this.dbAddedByUsername = dbAddedByUsername;
    this.descriptionLayout = descriptionLayout;
    this.imageBook = imageBook;
    this.imagesRecycler = imagesRecycler;
    this.includedDetailLayout = includedDetailLayout;
    this.characterContainerLayout = characterContainerLayout;
    this.characterLessonsText = characterLessonsText;
  }
}
