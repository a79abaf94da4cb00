// Stand-in for appcompat's text view helper: not served; only what the merged classes name.
package textwidget

import android.widget.TextView

class TextViewHelper(val view: TextView)
