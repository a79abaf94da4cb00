package androidx.lifecycle

/** LiveData under its decompiled name; e is observe. */
open class D_2<T> : LiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}
