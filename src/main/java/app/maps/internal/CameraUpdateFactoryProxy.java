/*
 * Remote object that passes its binder, descriptor and kind straight to MapRemoteObject.
 */
package app.maps.internal;

import android.os.IBinder;

import remote.MapRemoteObject;

public final class CameraUpdateFactoryProxy extends MapRemoteObject {

   public CameraUpdateFactoryProxy(IBinder binder, String descriptor, int kind) {
      super(binder, descriptor, kind);
   }
}
