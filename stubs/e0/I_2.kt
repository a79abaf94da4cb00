// Stand-in for androidx.datastore.core.State (DataStore is not served): the states a DataStore
// value flow emits, under the decompiled names ModelMappingCollector reads.
package e0

sealed class I_2<out T>

/** Final: the DataStore was closed; a is the cause. */
class k(@JvmField val a: Throwable) : I_2<Nothing>()

/** ReadException: reading failed; a is the cause. */
class j_2(@JvmField val a: Throwable) : I_2<Nothing>()

/** Data: the current value a. */
class c_2<T>(@JvmField val a: T) : I_2<T>()

/** UnInitialized: nothing read yet. */
class J_2 : I_2<Nothing>()
