/*
 * Wraps the update-app dialog layout, exposing its button and two text views as typed fields. The
 * inflate methods build the view tree, optionally attach it to a parent, and then hand it to bind.
 * bind looks up each required child in a fixed order and throws on the first one missing, so a
 * constructed binding always holds all three views.
 */
package com.belrivio.firebase.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import qibla.compass.finddirection.hijricalendar.R;

import util.TimeUtils;

public final class DlgUpdateAppBinding implements ViewBinding {
  public final AppCompatButton btnPositive;

  public final TextView msg;

  private final ConstraintLayout rootView;

  public final TextView title;

  private DlgUpdateAppBinding(ConstraintLayout rootView, AppCompatButton btnPositive, TextView msg,
      TextView title) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.msg = msg;
    this.title = title;
  }

  public static DlgUpdateAppBinding bind(View rootView) {
    // i tracks the ID currently being looked up, so the exception below can name exactly the view
    // that failed.
    int i = R.id.btn_positive;
    AppCompatButton appCompatButton = (AppCompatButton) TimeUtils.findChildViewById(rootView, i);
    if (appCompatButton != null) {
      i = R.id.msg;
      TextView msg = (TextView) TimeUtils.findChildViewById(rootView, i);
      if (msg != null) {
        i = R.id.title;
        TextView title = (TextView) TimeUtils.findChildViewById(rootView, i);
        if (title != null) {
          // The cast assumes the layout root is a ConstraintLayout; binding a view of any other
          // type throws ClassCastException.
          return new DlgUpdateAppBinding((ConstraintLayout) rootView, appCompatButton, msg, title);
        }
      }
    }
    // Reached only after a failed lookup, with i still holding that ID; for example, a null msg
    // reports the resource name of R.id.msg.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  public static DlgUpdateAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgUpdateAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, which
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dlg_update_app, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
