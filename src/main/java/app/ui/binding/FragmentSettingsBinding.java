/*
 * Holds typed references to the views the settings layout needs, rooted at a LinearLayout. inflate
 * builds the view tree from layout/fragment_settings and hands it to bind. bind looks up each
 * required child by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names that id's resource. It calls the constructor only when all
 * thirty-four children are found, so in a binding made through inflate or bind none of the child
 * fields is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cachapa.expandablelayout.ExpandableLayout;

import qibla.compass.finddirection.hijricalendar.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts the view it is given to LinearLayout, so any other root
   * type fails there with a ClassCastException.
   */
  public final LinearLayout rootView;

  /**
   * Each child field is final and assigned once in the constructor. After bind, none of them is
   * null.
   */
  public final ConstraintLayout panelOne;

  public final SwitchCompat toggleSwitch;

  public final TextView titleText;

  public final ConstraintLayout panelTwo;

  public final ImageView arrowIcon;

  public final ConstraintLayout panelThree;

  public final ConstraintLayout panelFour;

  public final ConstraintLayout fifthContainer;

  public final MaterialCardView cardAsr;

  public final MaterialCardView cardCalculation;

  public final MaterialCardView cardFormatTime;

  /**
   * bind requires all four ExpandableLayout sections to be present in the inflated tree, whatever
   * their expanded state.
   */
  public final ExpandableLayout expandOne;

  public final ExpandableLayout expandTwo;

  public final ExpandableLayout expandThree;

  public final ExpandableLayout expandFour;

  public final ImageView imgDropdownAdjust;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final NestedScrollView scrollView;

  public final RadioButton radioOne;

  public final RadioButton radioTwo;

  public final RadioButton radioThree;

  public final RadioButton radioFour;

  public final RadioButton radioFive;

  public final RadioButton radioSix;

  public final RadioButton radioSeven;

  public final RadioButton radioEight;

  public final RadioButton radioNine;

  /**
   * bind only checks that this RecyclerView exists. Its adapter and layout manager are not set by
   * this class.
   */
  public final RecyclerView itemList;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  /**
   * Stores each argument as given, without checking for null. Only bind guarantees that every view
   * exists, so a direct caller must supply them all.
   */
  public FragmentSettingsBinding(LinearLayout rootView, ConstraintLayout panelOne,
      SwitchCompat toggleSwitch, TextView titleText, ConstraintLayout panelTwo,
      ImageView arrowIcon, ConstraintLayout panelThree, ConstraintLayout panelFour,
      ConstraintLayout fifthContainer, MaterialCardView cardAsr, MaterialCardView cardCalculation,
      MaterialCardView cardFormatTime, ExpandableLayout expandOne,
      ExpandableLayout expandTwo, ExpandableLayout expandThree,
      ExpandableLayout expandFour, ImageView imgDropdownAdjust, ImageView iconTwo,
      ImageView iconThree, ImageView iconFour, NestedScrollView scrollView,
      RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree,
      RadioButton radioFour, RadioButton radioFive, RadioButton radioSix,
      RadioButton radioSeven, RadioButton radioEight, RadioButton radioNine,
      RecyclerView itemList, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour) {
    this.rootView = rootView;
    this.panelOne = panelOne;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.panelTwo = panelTwo;
    this.arrowIcon = arrowIcon;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.fifthContainer = fifthContainer;
    this.cardAsr = cardAsr;
    this.cardCalculation = cardCalculation;
    this.cardFormatTime = cardFormatTime;
    this.expandOne = expandOne;
    this.expandTwo = expandTwo;
    this.expandThree = expandThree;
    this.expandFour = expandFour;
    this.imgDropdownAdjust = imgDropdownAdjust;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.scrollView = scrollView;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.radioSix = radioSix;
    this.radioSeven = radioSeven;
    this.radioEight = radioEight;
    this.radioNine = radioNine;
    this.itemList = itemList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  public final View getRoot() {
    // Returns the LinearLayout passed to the constructor. For a binding made by bind, this is the
    // same view bind was given.
    return rootView;
  }

  /** Inflates layout/fragment_settings. */
  public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false, so the call returns the layout's own root rather than parent.
    // parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching is done by hand afterwards. parent must be non-null when attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required view is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up the required children of rootView through ViewBindings.findChildViewById, which
   * returns null when no matching view is found. Each result is assigned to a typed local, so a
   * view with the right id but the wrong class fails with a ClassCastException.
   */
  public static FragmentSettingsBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Every failed check breaks out of this labelled block to the error path below. Success leaves
    // through the return at the end of the block.
    missingId: {
      // Checks run in field order, so when several views are missing only the first in this
      // sequence is reported. For example, with both panelTwo and radioNine absent, the message
      // names panelTwo.
      id = R.id.panelOne;
      ConstraintLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }
      // Every block repeats the same three steps: record the id, look the view up, and leave the
      // block if it came back null.
      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.panelTwo;
      ConstraintLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }
      id = R.id.panelThree;
      ConstraintLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }
      id = R.id.panelFour;
      ConstraintLayout panelFour = ViewBindings.findChildViewById(rootView, id);
      if (panelFour == null) {
        break missingId;
      }
      id = R.id.fifthContainer;
      ConstraintLayout fifthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fifthContainer == null) {
        break missingId;
      }
      id = R.id.cardAsr;
      MaterialCardView cardAsr = ViewBindings.findChildViewById(rootView, id);
      if (cardAsr == null) {
        break missingId;
      }
      id = R.id.cardCalculation;
      MaterialCardView cardCalculation = ViewBindings.findChildViewById(rootView, id);
      if (cardCalculation == null) {
        break missingId;
      }
      id = R.id.cardFormatTime;
      MaterialCardView cardFormatTime = ViewBindings.findChildViewById(rootView, id);
      if (cardFormatTime == null) {
        break missingId;
      }
      id = R.id.expandOne;
      ExpandableLayout expandOne = ViewBindings.findChildViewById(rootView, id);
      if (expandOne == null) {
        break missingId;
      }
      id = R.id.expandTwo;
      ExpandableLayout expandTwo = ViewBindings.findChildViewById(rootView, id);
      if (expandTwo == null) {
        break missingId;
      }
      id = R.id.expandThree;
      ExpandableLayout expandThree = ViewBindings.findChildViewById(rootView, id);
      if (expandThree == null) {
        break missingId;
      }
      id = R.id.expandFour;
      ExpandableLayout expandFour = ViewBindings.findChildViewById(rootView, id);
      if (expandFour == null) {
        break missingId;
      }
      id = R.id.imgDropdownAdjust;
      ImageView imgDropdownAdjust = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdownAdjust == null) {
        break missingId;
      }
      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }
      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }
      id = R.id.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // The nine radio buttons are checked one after another. Each must be a RadioButton or a
      // subclass for the assignment to succeed.
      id = R.id.radioOne;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }
      id = R.id.radioTwo;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }
      id = R.id.radioThree;
      RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }
      id = R.id.radioFour;
      RadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }
      id = R.id.radioFive;
      RadioButton radioFive = ViewBindings.findChildViewById(rootView, id);
      if (radioFive == null) {
        break missingId;
      }
      id = R.id.radioSix;
      RadioButton radioSix = ViewBindings.findChildViewById(rootView, id);
      if (radioSix == null) {
        break missingId;
      }
      id = R.id.radioSeven;
      RadioButton radioSeven = ViewBindings.findChildViewById(rootView, id);
      if (radioSeven == null) {
        break missingId;
      }
      id = R.id.radioEight;
      RadioButton radioEight = ViewBindings.findChildViewById(rootView, id);
      if (radioEight == null) {
        break missingId;
      }
      id = R.id.radioNine;
      RadioButton radioNine = ViewBindings.findChildViewById(rootView, id);
      if (radioNine == null) {
        break missingId;
      }
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }
      // Reached only when all thirty-four lookups succeeded. The arguments follow the
      // constructor's parameter order, so swapping two same-typed arguments, such as labelOne and
      // labelTwo, would compile but bind the wrong views.
      return new FragmentSettingsBinding((LinearLayout) rootView, panelOne, toggleSwitch, titleText, panelTwo, arrowIcon, panelThree, panelFour, fifthContainer, cardAsr, cardCalculation, cardFormatTime, expandOne, expandTwo, expandThree, expandFour, imgDropdownAdjust, iconTwo, iconThree, iconFour, scrollView, radioOne, radioTwo, radioThree, radioFour, radioFive, radioSix, radioSeven, radioEight, radioNine, itemList, labelOne, labelTwo, labelThree, labelFour);
    }
    // Runs only after a break. getResourceName turns the stored id into its full resource name, or
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix to form the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
