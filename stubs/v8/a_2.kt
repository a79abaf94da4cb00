// Stand-in for a view-model factory's decompiled parts named by app.compass.ui.LambdaDispatcher kind 19 (its
// parameters producer and the parameters it hands on): plain holders.
package v8

/** Parameters: their values (a). */
open class a_2(@JvmField val a: MutableList<Any?> = ArrayList())
