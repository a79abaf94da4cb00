package logging

/** The one logger of the app (Timber's Forest under the app's names). */
object AppLogger : Logger() {
    @JvmField
    val logger: Logger = this

    @JvmField
    val tree: Logger = this

    @JvmField
    val instance: Logger = this
}
