package androidx.lifecycle

/** The view model that keeps an owner's saved state handles by key (the library's SavedStateHandlesVM). */
class d0 : ViewModel() {
    @JvmField
    val b = LinkedHashMap<String, SavedStateHandle>()
}
