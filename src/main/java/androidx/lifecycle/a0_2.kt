package androidx.lifecycle

/**
 * The lifecycle-ktx scopes: f is an owner's lifecycleScope, h a view model's viewModelScope; i runs a block
 * once the owner is started.
 */
object a0_2 {
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    suspend fun i(owner: LifecycleOwner, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
        owner.whenStarted(block)
    }

    @JvmStatic
    fun h(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope

    /** The owner's d0, made on first use under the library's key. */
    @JvmStatic
    fun g(owner: ViewModelStoreOwner): d0 =
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = d0() as T
        })["androidx.lifecycle.internal.SavedStateHandlesVM", d0::class.java]
}
