package widgets

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** TextViewCompat.setCompoundDrawableTintList under its decompiled name. */
object TextViewTint {
    @JvmStatic
    fun setDrawableTint(view: TextView, tint: ColorStateList?) = TextViewCompat.setCompoundDrawableTintList(view, tint)
}
