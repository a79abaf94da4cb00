// Stand-in for a view-model factory's decompiled parts named by app.compass.ui.LambdaDispatcher kind 19 (its
// parameters producer and the parameters it hands on): plain holders.
package m8

/** Parameters bound to the creation state. */
open class a_2(@JvmField val state: androidx.lifecycle.X_2, @JvmField val values: List<Any?>)
