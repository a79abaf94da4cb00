/*
 * Base RecyclerView holder that stores the bound item (cast to T), its position and the list size;
 * overrides of bindData can call super to keep these fields.
 */
package qibla.compass.finddirection.hijricalendar.koinNearby

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mObject: T? = null
    var mPosition = 0

    var mSize = 0
    open fun bindData(item: Any?, position: Int, size: Int, mExtra: Any?) {
        mObject = item as T?
        mPosition = position
        mSize = size
    }
}
