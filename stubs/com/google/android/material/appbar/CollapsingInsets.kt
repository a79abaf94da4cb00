// Stand-in for Material's CollapsingToolbarLayout.lastInsets under its decompiled name (A): the window insets the
// layout last received, kept per layout.
package com.google.android.material.appbar

import java.util.WeakHashMap

private val insetsByLayout = WeakHashMap<CollapsingToolbarLayout, S.B0_2?>()

var CollapsingToolbarLayout.A: S.B0_2?
    get() = insetsByLayout[this]
    set(value) {
        insetsByLayout[this] = value
    }
