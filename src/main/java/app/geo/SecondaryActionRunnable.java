package app.geo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ads.AdConfigManager;

public final class SecondaryActionRunnable implements Function0<Object> {

   public final int kind;
   public final AdConfigManager baseActivityNavigator;
   public final OneShotCallback callback;

   public SecondaryActionRunnable(AdConfigManager manager, OneShotCallback callback, int kind) {
      super();
      this.kind = kind;
      this.baseActivityNavigator = manager;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // Each kind does the same work. name() runs first, then the one-shot callback, whose result
      // is replaced by Unit.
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
