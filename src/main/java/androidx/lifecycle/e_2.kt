package androidx.lifecycle

/**
 * DefaultLifecycleObserver under its decompiled name, three of whose callbacks carry decompiled names:
 * h is onCreate, b onResume, j onPause.
 */
interface e_2 : DefaultLifecycleObserver {
    fun h(owner: LifecycleOwner) {}
    fun b(owner: LifecycleOwner) {}
    fun j(owner: LifecycleOwner) {}

    override fun onCreate(owner: LifecycleOwner) = h(owner)
    override fun onResume(owner: LifecycleOwner) = b(owner)
    override fun onPause(owner: LifecycleOwner) = j(owner)
}
