package app.calc

/**
 * The calculation methods the prayer settings offer (the country of the saved location picks one).
 * Fajr and Isha begin when the sun is [fajrAngle] and [ishaAngle] degrees below the horizon; where
 * [ishaInterval] is above 0, Isha begins that many minutes after Maghrib instead.
 */
enum class CalculationMethod(val fajrAngle: Double, val ishaAngle: Double, val ishaInterval: Int = 0) {
    MUSLIM_WORLD_LEAGUE(18.0, 17.0),
    EGYPTIAN(19.5, 17.5),
    KARACHI(18.0, 18.0),
    UMM_AL_QURA(18.5, 0.0, 90),
    TUNISIAN(18.0, 18.0),
    NORTH_AMERICA(15.0, 15.0),
    UOIF(12.0, 12.0),
    SINGAPORE(20.0, 18.0),
    JAKIM_MALAYSIA(20.0, 18.0),
    // Spain and Portugal, the United Kingdom and Ireland, and every other country use the
    // Muslim World League angles.
    BASQUE_COUNTRY(18.0, 17.0),
    ALGERIAN(18.0, 17.0),
    SIHAT_KEMENAG(20.0, 18.0),
    LONDON_CENTRAL_MOSQUE(18.0, 17.0),
    OTHER(18.0, 17.0)
}
