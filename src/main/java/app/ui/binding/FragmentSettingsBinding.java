package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Settings screen binding. It holds references to every named child, and the root is a
 * LinearLayout.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout firstContainer;

  public final SwitchCompat switchBulk;

  public final TextView firstText;

  public final ConstraintLayout secondContainer;

  public final ImageView firstImage;

  public final ConstraintLayout thirdContainer;

  public final ConstraintLayout fourthContainer;

  public final ConstraintLayout fifthContainer;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final MaterialCardView thirdCard;

  public final ExpandableLayout firstExpandable;

  public final ExpandableLayout secondExpandable;

  public final ExpandableLayout thirdExpandable;

  public final ExpandableLayout fourthExpandable;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ImageView fourthImage;

  public final ImageView fifthImage;

  public final NestedScrollView scrollView;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final RadioButton thirdRadio;

  public final RadioButton fourthRadio;

  public final RadioButton fifthRadio;

  public final RadioButton sixthRadio;

  public final RadioButton seventhRadio;

  public final RadioButton eighthRadio;

  public final RadioButton ninthRadio;

  public final RecyclerView recyclerView;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  /**
   * Arguments are assigned purely by position and there are no null checks. Many neighbors share a
   * type: nine RadioButtons, five ImageViews, five ConstraintLayouts and four ExpandableLayouts.
   * Swapping two of them at a call site still compiles and silently binds the wrong view to a
   * field. Keep the parameter order, the field order and the callers aligned when adding or
   * removing a view.
   */
  public FragmentSettingsBinding(LinearLayout rootView, ConstraintLayout firstContainer,
      SwitchCompat switchBulk, TextView firstText, ConstraintLayout secondContainer,
      ImageView firstImage, ConstraintLayout thirdContainer, ConstraintLayout fourthContainer,
      ConstraintLayout fifthContainer, MaterialCardView firstCard, MaterialCardView secondCard,
      MaterialCardView thirdCard, ExpandableLayout firstExpandable,
      ExpandableLayout secondExpandable, ExpandableLayout thirdExpandable,
      ExpandableLayout fourthExpandable, ImageView secondImage, ImageView thirdImage,
      ImageView fourthImage, ImageView fifthImage, NestedScrollView scrollView,
      RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio,
      RadioButton fourthRadio, RadioButton fifthRadio, RadioButton sixthRadio,
      RadioButton seventhRadio, RadioButton eighthRadio, RadioButton ninthRadio,
      RecyclerView recyclerView, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.switchBulk = switchBulk;
    this.firstText = firstText;
    this.secondContainer = secondContainer;
    this.firstImage = firstImage;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.fifthContainer = fifthContainer;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.firstExpandable = firstExpandable;
    this.secondExpandable = secondExpandable;
    this.thirdExpandable = thirdExpandable;
    this.fourthExpandable = fourthExpandable;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.scrollView = scrollView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
    this.fifthRadio = fifthRadio;
    this.sixthRadio = sixthRadio;
    this.seventhRadio = seventhRadio;
    this.eighthRadio = eighthRadio;
    this.ninthRadio = ninthRadio;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  public final View getRoot() {
    // The LinearLayout passed first to the constructor.
    return rootView;
  }
}
