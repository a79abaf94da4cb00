/*
 * Abstract BinderInterface base on MapRemoteStub, always constructed with a superclass argument of
 * zero.
 */
package app.ipc;

import app.binder.MapRemoteStub;

public abstract class BinderStub extends MapRemoteStub implements BinderInterface {

    public static final int transactionFlags = 0;

    protected BinderStub() {
        super(0);
    }
}
