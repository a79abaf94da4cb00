// Stand-in for androidx.core's ResourcesCompat.FontCallback as the merged code names it (compat.TypefaceCallback).
package compat

import android.graphics.Typeface

interface TypefaceCallback {
    fun onTypefaceChanged(typeface2: Typeface)
}
