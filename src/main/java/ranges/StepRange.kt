package ranges

/** Kotlin's IntProgression under its decompiled name: first to last (inclusive) by step. */
class StepRange(val first: Int, val last: Int, val step: Int) : Iterable<Int> {
    override fun iterator(): Iterator<Int> = IntProgression.fromClosedRange(first, last, step).iterator()
}
