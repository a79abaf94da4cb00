// Stand-in for a library callback under its decompiled name (c2.a_2) that app.adapter.WrapperAdapter implements:
// it is told the typeface a font request retrieved.
package c2

interface a_2 {
    fun s(typeface: android.graphics.Typeface)
}
