/*
 * Process-wide static flag and map; the map starts as an empty Kotlin map.
 */
package app.events;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class SharedState {
    public static boolean active;
    public static Map entries = MapsKt.emptyMap();
}
