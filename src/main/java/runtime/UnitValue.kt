package runtime

/** kotlin.Unit as the decompiled code reads it: UnitValue.INSTANCE. */
object UnitValue {
    val INSTANCE: Unit get() = Unit
}
