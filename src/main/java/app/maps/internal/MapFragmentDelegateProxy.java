/*
 * Remote object returned by getMapFragment. It only forwards its binder, descriptor and kind to
 * MapRemoteObject.
 */
package app.maps.internal;

import android.os.IBinder;

import remote.MapRemoteObject;

public final class MapFragmentDelegateProxy extends MapRemoteObject {

   public MapFragmentDelegateProxy(IBinder binder, String descriptor, int kind) {
      super(binder, descriptor, kind);
   }
}
