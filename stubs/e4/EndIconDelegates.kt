// Stand-ins for Material's obfuscated text-field end-icon delegates (clear text, dropdown, password toggle) that compass.ClickHandler's library bodies (kinds 14 to 16) name.
package e4

import android.widget.EditText

open class d_2 {
    @JvmField var i: EditText? = null
    open fun q() {}
}

open class i_2 {
    open fun u() {}
}

open class u_2 {
    @JvmField var f: EditText? = null
    open fun q() {}
}
