// Stand-in for kotlin-reflect's ClassDataFinder under its decompiled name (J8.k). A plain holder.
package J8

open class k
