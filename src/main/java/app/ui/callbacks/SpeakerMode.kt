package app.ui.callbacks

/**
 * The tasbeeh tap feedback. The order is the one TasbeehClickListener reads by ordinal: 0 silent,
 * 1 sound, 2 vibration.
 */
enum class SpeakerMode {
    MUTE,
    VOLUME,
    VIBRATION
}
