/*
 * Wraps an IBinder as a BinderInterface, passing binder, descriptor and flags unchanged to
 * MapRemoteObject.
 */
package app.ipc;

import android.os.IBinder;

import app.binder.MapRemoteObject;

public final class BinderProxy extends MapRemoteObject implements BinderInterface {

    public BinderProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}
