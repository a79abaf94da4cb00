// Stands for the vertical seek bar library's VerticalSeekBar (not served): a plain seek bar.
package com.h6ah4i.android.widget.verticalseekbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs)
