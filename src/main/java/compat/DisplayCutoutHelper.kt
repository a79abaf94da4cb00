package compat

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/** Lets a full-screen window draw into the display cutout area (API 28+). */
object DisplayCutoutHelper {
    @RequiresApi(Build.VERSION_CODES.P)
    fun applyTo(attrs: WindowManager.LayoutParams) {
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
