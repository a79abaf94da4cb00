// Stand-in for kotlin-reflect's PackageFragmentProvider under its decompiled name (E6.d_2). A plain holder.
package E6

open class d_2
