/*
 * Provides one process-wide BuiltIns on a storage manager labelled "DefaultBuiltIns", initialized
 * before it is published.
 */
package app.builtins;

import app.storage.StorageManager;

public final class DefaultBuiltIns extends BuiltIns {
    public static final DefaultBuiltIns instance;

    static {
        final DefaultBuiltIns builtIns = new DefaultBuiltIns(new StorageManager("DefaultBuiltIns"));
        // Runs before instance is assigned, so readers never get an uninitialized object.
        builtIns.initialize();
        instance = builtIns;
    }

    public DefaultBuiltIns(final StorageManager lock) {
        super(lock);
    }
}
