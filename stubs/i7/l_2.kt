// Stand-in for kotlin-reflect's NewKotlinTypeChecker under its decompiled name (i7.l_2). A plain holder.
package i7

open class l_2
