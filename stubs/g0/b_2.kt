// Stand-in for androidx.datastore's preferences delegate under its decompiled name (g0.b_2), named by
// app.compass.ui.LambdaDispatcher kind 16: its file name (a). Plain holder.
package g0

open class b_2(@JvmField val a: String)
