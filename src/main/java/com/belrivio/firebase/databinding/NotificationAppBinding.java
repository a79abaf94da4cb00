/*
 * Wraps the notification_app layout, exposing two images, two relative layouts and four text views
 * as typed fields. The inflate methods build the view tree, optionally add it to a parent, and
 * then pass the root to bind. bind resolves each required child in a fixed nested order and stops
 * at the first missing one. As a result, any instance it returns has all eight views non-null, and
 * getRoot returns the root cast to LinearLayout.
 */
package com.belrivio.firebase.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qibla.compass.finddirection.hijricalendar.R;

import util.TimeUtils;

public final class NotificationAppBinding implements ViewBinding {
  public final ImageView ivFeature;

  public final ImageView ivIcon;

  public final RelativeLayout llTitleDesc;

  public final RelativeLayout rlAppDetail;

  private final LinearLayout rootView;

  public final TextView tvAd;

  public final TextView tvLongDesc;

  public final TextView tvShortDesc;

  public final TextView tvTitle;

  private NotificationAppBinding(LinearLayout rootView, ImageView ivFeature, ImageView ivIcon,
      RelativeLayout llTitleDesc, RelativeLayout rlAppDetail, TextView tvAd, TextView tvLongDesc,
      TextView tvShortDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.ivFeature = ivFeature;
    this.ivIcon = ivIcon;
    this.llTitleDesc = llTitleDesc;
    this.rlAppDetail = rlAppDetail;
    this.tvAd = tvAd;
    this.tvLongDesc = tvLongDesc;
    this.tvShortDesc = tvShortDesc;
    this.tvTitle = tvTitle;
  }

  public static NotificationAppBinding bind(View rootView) {
    // i is reassigned before every lookup, so at any failure it holds the ID that came back null,
    // and the throw below uses it.
    int i = R.id.iv_feature;
    ImageView ivFeature = (ImageView) TimeUtils.findChildViewById(rootView, i);
    if (ivFeature != null) {
      i = R.id.iv_icon;
      ImageView ivIcon = (ImageView) TimeUtils.findChildViewById(rootView, i);
      if (ivIcon != null) {
        i = R.id.ll_title_desc;
        RelativeLayout llTitleDesc = (RelativeLayout) TimeUtils.findChildViewById(rootView, i);
        if (llTitleDesc != null) {
          i = R.id.rl_app_detail;
          RelativeLayout rlAppDetail = (RelativeLayout) TimeUtils.findChildViewById(rootView, i);
          if (rlAppDetail != null) {
            i = R.id.tv_ad;
            TextView tvAd = (TextView) TimeUtils.findChildViewById(rootView, i);
            if (tvAd != null) {
              i = R.id.tv_long_desc;
              TextView tvLongDesc = (TextView) TimeUtils.findChildViewById(rootView, i);
              if (tvLongDesc != null) {
                i = R.id.tv_short_desc;
                TextView tvShortDesc = (TextView) TimeUtils.findChildViewById(rootView, i);
                if (tvShortDesc != null) {
                  i = R.id.tv_title;
                  TextView tvTitle = (TextView) TimeUtils.findChildViewById(rootView, i);
                  if (tvTitle != null) {
                    // Reached only when all eight lookups succeed. The root cast requires the
                    // layout root to be a LinearLayout, or ClassCastException is thrown.
                    return new NotificationAppBinding((LinearLayout) rootView, ivFeature, ivIcon, llTitleDesc, rlAppDetail, tvAd, tvLongDesc, tvShortDesc, tvTitle);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Lookup order sets which view is reported: if both tv_ad and tv_title are missing, only tv_ad
    // is named, because the nesting stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  public static NotificationAppBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  public static NotificationAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root itself, which bind
    // expects.
    View root = inflater.inflate(R.layout.notification_app, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
