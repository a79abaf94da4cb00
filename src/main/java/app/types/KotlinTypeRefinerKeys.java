/*
 * Holds one shared NamedKey built from the name KotlinTypeRefiner and 1.
 */
package app.types;

import app.key.NamedKey;

public abstract class KotlinTypeRefinerKeys {
    public static final NamedKey refinerKey = new NamedKey("KotlinTypeRefiner", 1);
}
