// Stand-in for appcompat's text-helper runnable that applies a loaded font to its text view: not served; only what the merged classes name.
package app.dispatch

import android.graphics.Typeface
import android.widget.TextView

class InterstitialAdHelper(private val textView: TextView?, private val style: Int) {
    fun applyTypeface(typeface: Typeface) {
        textView?.setTypeface(typeface, style)
    }
}
