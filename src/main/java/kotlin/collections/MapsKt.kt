/*
 * Short-named extensions on LinkedHashMap and HashMap, each forwarding to one standard-library
 * call: adding a pair, bulk insertion, a sorted copy and default-value wrapping.
 */
@file:JvmName("MapsKt")
@file:JvmMultifileClass

package kotlin.collections

import java.util.SortedMap

/**
 * Returns a new map holding the entries plus the pair; the receiver is left unchanged.
 */
public fun <K, V> LinkedHashMap<K, V>.a(pair: Pair<K, V>): Map<K, V> = this + pair

public fun <K, V> HashMap<K, V>.b(pairs: Iterable<Pair<K, V>>): Unit = putAll(pairs)

public fun <K, V> LinkedHashMap<K, V>.c(comparator: Comparator<in K>): SortedMap<K, V> = toSortedMap(comparator)

public fun <K, V> LinkedHashMap<K, V>.d(defaultValue: (K) -> V): Map<K, V> = withDefault(defaultValue)
