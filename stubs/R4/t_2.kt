// Stand-in for the JSON tree (R4.t_2) of the Google Mobile Ads SDK's bundled JSON library, named by
// app.compass.ui.LambdaDispatcher kind 4: one class for object, array and element. Plain holder.
package R4

open class t_2 {
    /** Array elements. */
    @JvmField val a: MutableList<t_2> = ArrayList()

    /** The named member as an array. */
    open fun F(name: String): t_2 = t_2()

    /** The named member as an object, or null. */
    open fun G(name: String): t_2? = null

    /** The named member, or null. */
    open fun E(name: String): t_2? = null

    /** This element as an object. */
    open fun t(): t_2 = this

    /** This element as an array. */
    open fun s(): t_2 = this
}
