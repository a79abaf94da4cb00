// Stands for com.github.ybq.android.spinkit.SpinKitView (SpinKit loading indicator), not served here.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** An indeterminate progress spinner, as a plain ProgressBar. */
public class SpinKitView extends ProgressBar {
  public SpinKitView(Context context) {
    super(context);
  }

  public SpinKitView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Tints the spinner. */
  public void setColor(int color) {
    setIndeterminateTintList(android.content.res.ColorStateList.valueOf(color));
  }
}
