package app.ads

/** The banner placeholder size a banner shimmer follows when no banner size is configured. */
enum class AdPlacement {
    SMALL,
    MEDIUM,
    LARGE,
    ANCHOR
}
