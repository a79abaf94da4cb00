package v1

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * AppCompat's AlertDialog.Builder under its decompiled name: b_3 its dialog params (title, message,
 * cancelable), f and e the positive and negative buttons, b() creates the dialog.
 */
open class r_2 @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    AlertDialog.Builder(context, themeResId) {

    @JvmField
    val b_3: Any = j.b_2(this)

    fun f(text: CharSequence, listener: DialogInterface.OnClickListener?): r_2 {
        setPositiveButton(text, listener)
        return this
    }

    fun e(text: CharSequence, listener: DialogInterface.OnClickListener?): r_2 {
        setNegativeButton(text, listener)
        return this
    }

    fun b(): AlertDialog = create()
}
