// Stand-in for AppCompat's text-helper font holder (typeface.TypefaceHolder in the merged code).
package typeface

import android.graphics.Typeface

open class TypefaceHolder {
    open fun updateTypeface(typeface: Typeface): Boolean = false
    open fun refresh(force: Boolean) {}
}
