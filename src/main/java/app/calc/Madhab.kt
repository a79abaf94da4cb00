package app.calc

/**
 * School of law for the Asr time: Asr begins when an object's shadow is [shadowLength] times
 * its length plus its shadow at noon.
 */
enum class Madhab(val shadowLength: Int) {
    SHAFI(1),
    HANAFI(2)
}
