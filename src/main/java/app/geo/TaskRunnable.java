package app.geo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ads.AdConfigManager;

public final class TaskRunnable implements Function0<Object> {
   public final int kind;
   public final AdConfigManager adConfigManager;

   public TaskRunnable(AdConfigManager manager, int kind) {
      super();
      this.kind = kind;
      this.adConfigManager = manager;
   }

   @Override
   public final Object invoke() {
      // Every kind makes the same call and returns Unit, so the kind value does not change the
      // outcome.
      switch (this.kind) {
         case 0:
            this.adConfigManager.name();
            return Unit.INSTANCE;
         case 1:
            this.adConfigManager.name();
            return Unit.INSTANCE;
         default:
            this.adConfigManager.name();
            return Unit.INSTANCE;
      }
   }
}
