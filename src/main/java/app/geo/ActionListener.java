/*
 * Callback that is passed the CustomAlertDialog on which an action happened.
 */
package app.geo;

public interface ActionListener {

   void onAction(CustomAlertDialog dialog);
}
