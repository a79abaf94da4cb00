/*
 * Click listener that forwards a view click to one of the dialog's listeners, chosen by kind, and
 * passes the dialog itself.
 */
package app.geo;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {

   public final int kind;
   public final CustomAlertDialog alertDialog;

   public ClickForwarder(CustomAlertDialog dialog, int kind) {
      super();
      this.kind = kind;
      this.alertDialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      // Kind 0 reads slot 1 of listeners and every other kind reads slot 0, so kind 1 calls
      // listeners[0]. An empty slot makes the click do nothing.
      switch (this.kind) {
         case 0: {
            CustomAlertDialog dlg1=this.alertDialog;
            ActionListener handler1=dlg1.listeners[1];
            if(handler1==null) return;
            else{
               handler1.onAction(dlg1);
               return;
            }
         }
         default: {
            CustomAlertDialog dlg0=this.alertDialog;
            ActionListener handler0=dlg0.listeners[0];
            if(handler0==null) return;
            else{
               handler0.onAction(dlg0);
               return;
            }
         }
      }
   }
}
