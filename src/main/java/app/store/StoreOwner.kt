package app.store

/** The saved-state owner that Koin's view-model owner (store plus state registry) holds. */
typealias StoreOwner = androidx.savedstate.SavedStateRegistryOwner
