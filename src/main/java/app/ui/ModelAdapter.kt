/*
 * One RecyclerView adapter that serves three kinds of rows chosen by `type`. Type 0 shows
 * calibration steps in ChoiceBinding rows, type 1 shows events in CityViewHolder over item_event,
 * and any other value shows names in VerseViewHolder over item_name. The type is fixed for the
 * adapter's lifetime, so onCreateViewHolder and onBindViewHolder branch on the same value, and the
 * casts in binding rely on that pairing. Every element of items must be an instance of the model
 * class that matches the type.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.compass.ui.CityViewHolder
import app.compass.ui.VerseViewHolder
import app.ui.binding.ChoiceBinding
import app.ui.binding.MultiLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import drawables.DrawableUtils
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.CalibrationModel
import qibla.compass.finddirection.hijricalendar.domain.models.EventsModel
import qibla.compass.finddirection.hijricalendar.domain.models.NamesModel

/**
 * The list-only constructor always gives type 0, and the type-only constructor starts with an
 * empty list.
 */
class ModelAdapter private constructor(val type: Int, val items: ArrayList<Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(list: ArrayList<Any?>) : this(0, list)

    constructor(type: Int) : this(type, arrayListOf())

    override fun getItemCount(): Int {
        return when(type){
            // The generic casts are unchecked, so every branch simply returns items.size, and the
            // type never changes the count.
            0 -> (items as ArrayList<CalibrationModel>).size
            1 ->  (items as ArrayList<EventsModel>).size
            else ->  (items as ArrayList<NamesModel>).size
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when(type){
            0 -> {
                // This cast throws ClassCastException if the holder was created for another type.
                holder as CalibrationViewHolder

                // A null element or one of another model class makes this cast throw.
                val dataItem = items[position] as CalibrationModel

                val binding = holder.binding
                (binding.choiceOne as TextView).text = dataItem.countText
                (binding.choiceTwo as TextView).text = dataItem.title
                (binding.choiceThree as TextView).text = dataItem.message
                (binding.choiceFour as LottieAnimationView).setAnimation(dataItem.animationJson)
            }
            1 -> {
                holder as CityViewHolder
                val dataItem = items[position] as EventsModel

                val binding = holder.binding
                (binding.headerView as TextView).text = dataItem.name
                (binding.iconView as TextView).text = dataItem.gregorianDate
                (binding.labelView as TextView).text = dataItem.hijriDate
            }
            else -> {
                holder as VerseViewHolder
                val dataItem = items[position] as NamesModel

                // Glide loads whatever DrawableUtils.getDrawable returns for nameImage into the
                // row's image view.
                Glide.with(holder.image.context)
                    .load(DrawableUtils.getDrawable(holder.image.context, dataItem.nameImage))
                    .into(holder.image)
                holder.translationText.text = dataItem.translation
                holder.nameText.text = dataItem.en
            }
        }


    }
    /**
     * The `position` parameter actually receives the view type. getItemViewType is not overridden,
     * so it is always 0 and goes unused, and the branch is chosen by `type` instead.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {

        when(type){
            0-> {
                return CalibrationViewHolder(ChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            1-> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event, parent, false)
                // The root view of item_event must be a ConstraintLayout, or this cast throws.
                return  CityViewHolder(view as androidx.constraintlayout.widget.ConstraintLayout)
            }
            else ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_name, parent, false)
                return VerseViewHolder(view)
            }
        }

    }

}
