/*
 * Single-method callback that receives an AppContainer result through onResult.
 */
package app.consent;

import app.container.AppContainer;

public interface ResultListener {
    void onResult(AppContainer result);
}
