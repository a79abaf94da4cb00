/*
 * Zero-argument function that calls name() on the stored AdConfigManager, then fires the stored
 * OneShotCallback, and returns Unit.
 */
package app.geo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ads.AdConfigManager;

public final class ActionRunnable implements Function0<Object> {

   public final int kind;
   public final AdConfigManager baseActivityNavigator;
   public final OneShotCallback callback;

   public ActionRunnable(AdConfigManager manager, OneShotCallback callback, int kind) {
      super();
      this.kind = kind;
      this.baseActivityNavigator = manager;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // Kind 0 and every other kind take identical steps. The callback's own result is dropped.
      switch (this.kind) {
         case 0:
            this.baseActivityNavigator.name();
            this.callback.invoke();
            return Unit.INSTANCE;
         default:
            this.baseActivityNavigator.name();
            this.callback.invoke();
            return Unit.INSTANCE;
      }
   }
}
