package extensions

import android.view.View
import com.bumptech.glide.f_2

/** Click helpers the paywall screens call. */
object ViewExtensions {

    /** Runs the action when the view is clicked. */
    fun setOnOneClickListener(view: View, action: () -> Unit) = f_2.R(view, action)
}

/** Runs the action when this view is clicked. */
fun View.onClick(action: () -> Unit) = f_2.R(this, action)
