// Stand-in for a merged library class under its decompiled name (b1.C_2): as datatransport's CCT HTTP request
// (named by app.location.CallbackDispatcher) b_3 its URL, c its body, d its API key; v a static list step named by
// app.compass.ui.LambdaDispatcher. Plain holder, nothing runs.
package b1

open class C_2 {
    @JvmField var b_3: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null

    companion object {
        @JvmStatic
        fun v(target: Any?, items: List<*>) {}
    }
}
