package app.permissions;

import java.util.concurrent.Semaphore;

/** Static single-permit semaphore. Do not instantiate. */
public abstract class PermissionLock {
    /**
     * One permit: at most one holder between acquire and release.
     */
    public static final Semaphore permissionLock = new Semaphore(1);
}
