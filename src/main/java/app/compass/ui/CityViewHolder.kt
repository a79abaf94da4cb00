/*
 * Holds a row view together with the MultiLayoutBinding that bindHeader builds from it once, when
 * the holder is created.
 */
package app.compass.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiLayoutBinding

class CityViewHolder(iView: ConstraintLayout) : RecyclerView.ViewHolder(iView) {
    val binding: MultiLayoutBinding = MultiLayoutBinding.bindHeader(iView)
}
