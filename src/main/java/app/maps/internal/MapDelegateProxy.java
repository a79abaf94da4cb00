/*
 * Remote object that only forwards its binder, descriptor and kind to MapRemoteObject.
 */
package app.maps.internal;

import android.os.IBinder;

import remote.MapRemoteObject;

public final class MapDelegateProxy extends MapRemoteObject {

    public MapDelegateProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
