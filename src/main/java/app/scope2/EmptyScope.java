/*
 * Final InterstitialAdHelper subclass that adds no members of its own.
 */
package app.scope2;

/** Shared singleton instance. */
public final class EmptyScope extends InterstitialAdHelper {
  public static final EmptyScope instance = new EmptyScope();
}
