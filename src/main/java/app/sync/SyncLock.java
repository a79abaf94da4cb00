package app.sync;

/** Shared static lock object. Do not instantiate. */
public abstract class SyncLock {
    /**
     * Every block synchronizing on this one monitor excludes every other such block.
     */
    public static final Object LOCK = new Object();
}
