package app.ads

import java.util.UUID

/** Values kept for the whole run of the app. */
object AppInitializer {
    /**
     * Sent with every collapsible banner request of this run, so the ad server treats them as one
     * placement.
     */
    val collapsibleRequestId: Lazy<String> = lazy { UUID.randomUUID().toString() }
}
