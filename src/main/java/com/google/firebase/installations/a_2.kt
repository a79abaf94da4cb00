package com.google.firebase.installations

import com.google.android.material.appbar.AppBarLayout
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/**
 * Posted on the main hub's collapsing toolbar (kind 2): [flag] true (home) lets the header scroll away
 * with the content, false (qibla) keeps it fixed.
 */
class a_2(private val kind: Int, private val target: Any, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val toolbar = (target as MainActivity).binding.collapsingToolbar
                val params = toolbar.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags = if (flag) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                } else {
                    0
                }
                toolbar.layoutParams = params
            }
        }
    }
}
