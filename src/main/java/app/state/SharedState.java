/*
 * Holds a mutable static KoinContext slot and an eagerly created instance.
 */
package app.state;

import koin.KoinContext;

public final class SharedState {
    public static KoinContext cachedConfig;

    public static final SharedState instance = new SharedState();
}
