/*
 * Sends a request over an IBinder by writing three strings, a Bundle and an optional callback
 * binder into a parcel, then transacting with code 2.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.binder.MapRemoteObject;
import app.transaction.TransactionCodes;

public final class CallbackBinderProxy extends MapRemoteObject implements CallbackInterface {

    @Override
    public final void sendRequest(String arg1, String arg2, String arg3, Bundle bundle, Callback callback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(arg1);
        parcel.writeString(arg2);
        parcel.writeString(arg3);
        int extrasFlags = TransactionCodes.code;
        // The 1 marks a present Bundle ahead of its contents; a null bundle throws at
        // writeToParcel.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            // A non-null callback must itself be an IBinder, or this cast throws
            // ClassCastException.
            parcel.writeStrongBinder((IBinder) callback);
        }
        transact(parcel, 2);
    }

    public CallbackBinderProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}
