package androidx.lifecycle

/** The lifecycle-ktx scopes: f is an owner's lifecycleScope, h a view model's viewModelScope. */
object a0_2 {
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun h(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
