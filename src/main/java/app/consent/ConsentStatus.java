/*
 * Mutable holder for a count and an enabled flag, with no logic.
 */
package app.consent;

public final class ConsentStatus {
    public int count;
    public boolean enabled;
}
