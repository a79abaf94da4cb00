/*
 * Client side of a remote map creator. Each getter sends a request parcel through transactRequest
 * under its own transaction code, reads a binder from the reply and turns it into a typed object.
 * A null binder yields null. A binder whose local interface already has the wanted type is reused,
 * and any other binder is wrapped in a new proxy under the matching descriptor.
 */
package app.maps.internal;

import mapmodel.BitmapDescriptorFactoryDelegate;
import mapmodel.BitmapDescriptorFactoryProxy;
import mapmodel.ModelStub;
import mapmodel.ParcelWriter;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import remote.MapRemoteObject;
import wrapping.WrappedObject;

public final class MapCreatorProxy extends MapRemoteObject {

    public MapCreatorProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    public final CameraUpdateFactoryProxy getCameraUpdateFactory() throws RemoteException {
        Parcel reply = this.transactRequest(this.obtainRequest(), 4);
        IBinder binder = reply.readStrongBinder();
        CameraUpdateFactoryProxy result;
        if (binder == null) {
            result = null;
        } else {
            // queryLocalInterface returns the object itself only when the binder lives in this
            // process and was registered with this descriptor. Otherwise a proxy is built around
            // the binder.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            if (local instanceof CameraUpdateFactoryProxy) {
                result = (CameraUpdateFactoryProxy) local;
            } else {
                result = new CameraUpdateFactoryProxy(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 3);
            }
        }

        // The binder was read before this point, so recycling the reply before returning loses
        // nothing.
        reply.recycle();
        return result;
    }

    public final MapFragmentDelegateProxy getMapFragment(WrappedObject wrapped) throws RemoteException {
        Parcel request = this.obtainRequest();
        // Of the three getters, only this one writes an argument into the request: the wrapped
        // object is written as an interface before the call under code 2.
        ParcelWriter.writeInterface(request, wrapped);
        Parcel reply = this.transactRequest(request, 2);
        IBinder binder = reply.readStrongBinder();
        Object result;
        if (binder == null) {
            result = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            if (local instanceof MapFragmentDelegateProxy) {
                result = (MapFragmentDelegateProxy) local;
            } else {
                result = new MapFragmentDelegateProxy(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 3);
            }
        }

        reply.recycle();
        return (MapFragmentDelegateProxy) result;
    }

    public final BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory() throws RemoteException {
        Parcel reply = this.transactRequest(this.obtainRequest(), 5);
        IBinder binder = reply.readStrongBinder();
        int initToken = ModelStub.initToken;
        BitmapDescriptorFactoryDelegate result;
        if (binder == null) {
            result = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            // The check here is against the BitmapDescriptorFactoryDelegate type, while the
            // fallback builds a BitmapDescriptorFactoryProxy. The result is therefore either a
            // local delegate or a remote proxy.
            if (local instanceof BitmapDescriptorFactoryDelegate) {
                result = (BitmapDescriptorFactoryDelegate) local;
            } else {
                result = new BitmapDescriptorFactoryProxy(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 3);
            }
        }

        reply.recycle();
        return result;
    }
}
