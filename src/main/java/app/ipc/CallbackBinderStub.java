/*
 * Abstract CallbackInterface base on MapRemoteStub, always constructed with a superclass argument
 * of zero.
 */
package app.ipc;

import app.binder.MapRemoteStub;

public abstract class CallbackBinderStub extends MapRemoteStub implements CallbackInterface {

    public static final int transactionFlags = 0;

    protected CallbackBinderStub() {
        super(0);
    }
}
