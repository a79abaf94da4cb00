/*
 * Map state that, beyond DeclaredElement and MapViewport, exposes its UI config, overlay
 * controller, layer manager and tile source.
 */
package app.map;

import descriptors.DeclaredElement;
import descriptors.MapViewport;
import prayer.PrayerTimesListener;

public interface MapStateContract extends DeclaredElement, MapViewport {
    MapOptionsContract getUiConfig();

    overlay.OverlayController getOverlayController();

    app.net.DialogListener getLayerManager();

    PrayerTimesListener getTileSource();
}
