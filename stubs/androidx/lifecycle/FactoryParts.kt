// Stand-in for a view-model factory's decompiled parts named by app.compass.ui.LambdaDispatcher kind 19 (its
// parameters producer and the parameters it hands on): plain holders.
package androidx.lifecycle

/** A view-model factory: f holds its definition (with the parameters producer d). */
open class e0_2 {
    @JvmField val f: Any? = null
}

/** The creation state handed with the parameters. */
open class X_2
