package h8

/** Koin's view-model owner (store plus state registry) under its decompiled name. */
typealias a_2 = app.store.StoreHolder
