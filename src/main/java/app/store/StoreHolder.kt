package app.store

import androidx.lifecycle.ViewModelStore
import app.openad.StoreOwner

/**
 * Pairs a [ViewModelStore] with an optional [StoreOwner].
 */
class StoreHolder(@JvmField val store: ViewModelStore, @JvmField val owner: StoreOwner?)
