/*
 * Gives each ad activity a new LinearLayout as its content view and then passes it to the
 * subclass's setUpLayout, and because onCreate is final, subclasses cannot change that order.
 */
package ads.internal

import android.widget.LinearLayout

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity

abstract class AdActivityLayoutBase : AdActivityDelegate {
  final override fun onCreate(activity: AdActivity) {
    val layout = LinearLayout(activity)
    activity.setContentView(layout)
    setUpLayout(activity, layout)
  }

  abstract fun setUpLayout(activity: AdActivity, layout: LinearLayout)
}
