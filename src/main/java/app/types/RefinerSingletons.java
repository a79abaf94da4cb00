/*
 * Holds a shared instance of itself and one default RefinerImpl.
 */
package app.types;

public final class RefinerSingletons {
    public static final RefinerSingletons INSTANCE = new RefinerSingletons();
    public static final RefinerImpl defaultRefiner = new RefinerImpl();
}
