// Stands for material Chip's internal checked-change listener field (decompiled name i), which the served Chip keeps private.
package com.google.android.material.chip

import android.widget.CompoundButton

/** The served Chip forwards its own changes, so there is no listener to hand on to here. */
val Chip.i: CompoundButton.OnCheckedChangeListener? get() = null
