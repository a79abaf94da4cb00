// Stand-in for kotlin-reflect's default contract/resolver holder under its decompiled name (Z0.b_2). A plain holder.
package Z0

class b_2(@JvmField val storageManager: g7.l_2, @JvmField val parts: List<*>)
