/*
 * Exposes a shared instance and a value built from PUBLICATION mode and lazyValueInitializer.
 */
package app.builtins;

public final class BuiltInsHolder {
    public static final BuiltInsHolder instance = new BuiltInsHolder();

    public static final Object lazyValue = com.bumptech.glide.e_2.q(app.lazy.LazyThreadSafetyMode.PUBLICATION, BuiltInsInitializers.lazyValueInitializer);
}
