// Stands for the vertical seek bar library's VerticalSeekBarWrapper (not served): a plain frame.
package com.h6ah4i.android.widget.verticalseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VerticalSeekBarWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
