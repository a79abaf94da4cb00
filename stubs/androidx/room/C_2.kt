// Stands for Room's internal observer wrapper (table ids, names, observer) that ReferenceAdapter type 1 reads: plain.
package androidx.room

class C_2(
    @JvmField val a: Observer,
    @JvmField val b: IntArray,
    @JvmField val c: Array<String>,
    @JvmField val d: Set<String>,
) {
    interface Observer {
        fun a(tables: Set<String>)
    }
}
