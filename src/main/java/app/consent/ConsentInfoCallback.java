package app.consent;

import com.google.android.gms.internal.consent_sdk.l_2;

/**
 * Callback that receives updated consent information.
 */
public interface ConsentInfoCallback {
  /**
   * The only abstract method, so a lambda can implement this callback.
   */
  void onInfoUpdated(l_2 statusBarRatingBar);
}
