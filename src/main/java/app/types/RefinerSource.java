/*
 * Extends TypeRefinerHolder and exposes the RefinerSingletons instance as an interface constant.
 */
package app.types;

public interface RefinerSource extends TypeRefinerHolder {
    RefinerSingletons singletons = RefinerSingletons.INSTANCE;
}
