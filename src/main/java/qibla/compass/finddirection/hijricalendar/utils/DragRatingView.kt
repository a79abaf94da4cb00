package qibla.compass.finddirection.hijricalendar.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A row of five stars rated by tapping or dragging across it. The stars up to the touch point
 * light up while the finger moves; lifting the finger reports that rating (1 to 5) to the
 * callback.
 */
class DragRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var rating = 0
        private set
    private var callback: ((Int) -> Unit)? = null
    private val stars = List(5) { ImageView(context) }

    init {
        orientation = HORIZONTAL
        for (star in stars) {
            addView(star, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        showRating(0)
    }

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    private fun showRating(value: Int) {
        rating = value
        stars.forEachIndexed { index, star ->
            star.setImageResource(
                if (index < value) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val starWidth = if (width > 0) width / stars.size.toFloat() else 1f
        val value = (event.x / starWidth + 1).toInt().coerceIn(1, stars.size)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> showRating(value)
            MotionEvent.ACTION_UP -> {
                showRating(value)
                callback?.invoke(value)
            }
        }
        return true
    }
}
