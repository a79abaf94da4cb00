package common

// Kotlin standard classes under the decompiled names the merged callbacks use.

/** kotlin.Pair (first, second): a geocoder's city and country. */
typealias CityLookupResult = Pair<*, *>

/** kotlin.Lazy. */
typealias LazyValue<T> = Lazy<T>

/** kotlin.Unit, read as its INSTANCE. */
object VoidResult {
    @JvmField
    val INSTANCE: Unit = Unit
}
