package j

import androidx.appcompat.app.AlertDialog

/** AlertController.AlertParams under its decompiled name: d the title, f the message, k cancelable, each set on the builder. */
class b_2(private val builder: AlertDialog.Builder) {
    var d: CharSequence? = null
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var f: CharSequence? = null
        set(value) {
            field = value
            builder.setMessage(value)
        }

    var k: Boolean = true
        set(value) {
            field = value
            builder.setCancelable(value)
        }
}
