/*
 * Adapts one token-completion listener to success and failure callbacks. Each outcome goes to a
 * static handler of either the App Check token provider or the auth token provider, chosen by a.
 */
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.core.TokenProvider;

import o3.f_2;
import o3.g_2;

public final class b_2
    implements g_2, f_2 {
  // Selects which token provider callback the result is forwarded to
  public final int a;
  /**
   * Handed through unchanged to whichever static handler is chosen.
   */
  public final TokenProvider.GetTokenCompletionListener b;

  public b_2(TokenProvider.GetTokenCompletionListener getTokenCompletionListener, int i) {
    this.a = i;
    this.b = getTokenCompletionListener;
  }

  @Override
  public final void onSuccess(Object obj) {
    // Only 0 selects the App Check path; any other value falls to the auth path. The result is
    // cast to that path's type, so a mismatched a throws ClassCastException.
    switch (this.a) {
      case 0:
        AndroidAppCheckTokenProvider.c(this.b, (AppCheckTokenResult) obj);
        return;
      default:
        AndroidAuthTokenProvider.a(this.b, (GetTokenResult) obj);
        return;
    }
  }

  @Override
  public final void onFailure(Exception exc) {
    // Uses the same selector as onSuccess, so one instance always reports both outcomes through
    // the same provider class.
    switch (this.a) {
      case 0:
        AndroidAppCheckTokenProvider.a(this.b, exc);
        return;
      default:
        AndroidAuthTokenProvider.f(this.b, exc);
        return;
    }
  }
}
