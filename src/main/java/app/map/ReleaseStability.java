/*
 * Three stability levels: one stable level and two unstable ones.
 */
package app.map;

public enum ReleaseStability {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE;

    private ReleaseStability() {
    }
}
