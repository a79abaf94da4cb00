/*
 * A ViewPager that takes its pages from its own inflated child views, through an adapter built
 * around this view when it is constructed, and lets callers switch swiping off. The adapter is
 * installed only after inflation, once the children exist.
 */
package qibla.compass.finddirection.hijricalendar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.PagerAdapter
import pager.SmartPagerAdapter

class SmartViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    val mAdapter: PagerAdapter

    private var isPagingEnabled = true

    init {
        mAdapter = SmartPagerAdapter(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Keeps every other child page alive off-screen; for example, three children give a limit
        // of 2.
        this.offscreenPageLimit = this.childCount - 1
        super.setAdapter(this.mAdapter)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // When paging is disabled, super is never called, so no drag is intercepted.
        return this.isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return this.isPagingEnabled && super.onTouchEvent(event)
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.isPagingEnabled = enabled
    }
}
