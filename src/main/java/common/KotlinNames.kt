package common

// Kotlin standard classes under the decompiled names the merged callbacks use.

/** kotlin.Unit, read as its INSTANCE. */
object VoidResult {
    @JvmField
    val INSTANCE: Unit = Unit
}
