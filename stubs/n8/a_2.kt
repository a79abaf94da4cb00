// Stand-in for a library holder under the decompiled name n8.a_2, named by app.compass.ui.LambdaDispatcher kind 23
// (its value a). Plain holder.
package n8

open class a_2 {
    @JvmField val a: Any? = null
}
