/*
 * Picks one of two follow-ups depending on whether an ad is showing in the stored frame layout.
 * name() is called on the manager in both cases, and Unit is always returned.
 */
package app.geo;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.AdConfigManager;
import app.ads.AdUtilsKt;

public final class VisibilityAction implements Function0<Object> {

   public final FrameLayout frameLayout;
   public final AdConfigManager baseActivityNavigator;
   public final OneShotCallback callback;
   public final ViewGroup viewGroup;
   public final OneShotCallback callback2;

   public VisibilityAction(FrameLayout frameLayout, AdConfigManager manager, OneShotCallback callback, ViewGroup viewGroup, OneShotCallback callback2) {
      super();
      this.frameLayout=frameLayout;
      this.baseActivityNavigator=manager;
      this.callback=callback;
      this.viewGroup=viewGroup;
      this.callback2=callback2;
   }

   @Override
   public final Object invoke() {
      // While an ad shows, the view group is left as it is and the first callback fires.
      if (AdUtilsKt.isShowingAd(this.frameLayout)) {
         this.baseActivityNavigator.name();
         this.callback.invoke();
      } else {
         this.baseActivityNavigator.name();
         // With no ad showing, the group is hidden with GONE, which also frees its layout space,
         // before the second callback fires.
         this.viewGroup.setVisibility(View.GONE);
         this.callback2.invoke();
      }

      return Unit.INSTANCE;
   }
}
