package geocoding

/** A reverse-geocoding answer: the city's name, null when none was found. */
class CityLookupResult(val cityName: String?)
