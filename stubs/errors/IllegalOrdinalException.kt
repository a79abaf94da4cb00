// Stand-in for the Kotlin runtime's NoWhenBranchMatchedException under its decompiled name.
package errors

class IllegalOrdinalException(val a: Int, val b: Int) : RuntimeException() {
    constructor(a: Int) : this(a, 0)
}
