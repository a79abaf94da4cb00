package app.geo

/** Where a screen shows its banner: its main container, or its top or bottom one. */
enum class AdPlacement {
    CENTER,
    TOP,
    BOTTOM
}
