package androidx.lifecycle

/** MutableLiveData under its decompiled name: k sets the value, i posts it from any thread. */
open class G_2<T> : D_2<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    public override fun setValue(value: T) = super.setValue(value)
    public override fun postValue(value: T) = super.postValue(value)

    fun k(value: T) = setValue(value)
    fun i(value: T) = postValue(value)
}
