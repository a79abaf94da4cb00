/*
 * Sets the interface constant typeRefiner once, at interface initialization, to the shared default
 * RefinerImpl.
 */
package app.types;

public interface TypeRefinerHolder {
    RefinerImpl typeRefiner = createTypeRefiner();

    static RefinerImpl createTypeRefiner() {
        RefinerSource.singletons.getClass();
        return RefinerSingletons.defaultRefiner;
    }
}
