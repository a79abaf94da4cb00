/*
 * Serves one RecyclerView either rows bound by holders built reflectively from a class, or a
 * language picker that highlights the language whose code equals a given string. Every field is
 * read through a cast chosen by viewType, so counting, creating and binding each branch on it, and
 * a field of another type fails at that cast. In language mode each row's click handler gets this
 * adapter and the activity, and binding records the matching row in selectedPosition.
 */
package app.ads.manager

import qibla.compass.finddirection.hijricalendar.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiLayoutBinding
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.LanguageViewHolder
import qibla.compass.finddirection.hijricalendar.koinNearby.BaseItemHolder
import qibla.compass.finddirection.hijricalendar.presentation.activities.LanguageFullActivity
import qibla.compass.finddirection.hijricalendar.utils.Language
import java.io.Serializable

/**
 * Two modes in one adapter. In viewType 0, itemSource is the holder class, selectedPosition is a
 * layout id, items is the list and callback is the user's LatLngPair. In viewType 1, itemSource holds
 * the languages, items is the current language code and callback is the activity.
 */
class MultiTypeAdapter private constructor(
    val viewType: Int,
    var selectedPosition: Int,
    val itemSource: Serializable,
    var items: Any,
    var callback: Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows inflate item_main_list into PlaceViewHolder; the list starts empty and userLocation
     * stays null until assigned, so earlier binds get a null origin.
     */
    constructor() : this(0, R.layout.item_main_list, PlaceViewHolder::class.java, ArrayList<Any>(), null)

    /**
     * selectedPosition starts at -1 and stays there until a bound row's code equals str.
     */
    constructor(
        activity: LanguageFullActivity,
        arrayList: ArrayList<*>,
        filteredLanguages: ArrayList<*>,
        str: String
    ) : this(1, -1, filteredLanguages, str, activity)

    /** The user's position, handed to every bind as the distance origin. */
    var userLocation: Any?
        get() = callback
        set(value) { callback = value }

    /**
     * Rebinds every row without diffing, so replace items before calling it.
     */
    fun refreshItems() = notifyDataSetChanged()

    /**
     * Language mode counts the filtered languages, because items holds the current code there, not
     * a list.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as List<*>).size
            else -> (itemSource as ArrayList<*>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> (holder as BaseItemHolder<*>).bindData(
                (items as List<*>)[position], position, (items as List<*>).size, callback
            )

            else -> {
                val languageViewHolder = holder as LanguageViewHolder
                // Every holder is built with this adapter, so its fields are read here.
                val adapter = this
                val me = (adapter.itemSource as ArrayList<*>)[position] as Language
                languageViewHolder.txtLangFull.text = me.name
                // selectedPosition is set on a match but never cleared on a mismatch, so it keeps
                // the last matching row bound, e.g. still 3 after row 3 scrolls away.
                val equals = (adapter.items as String) == me.code
                if (equals) {
                    adapter.selectedPosition = position
                }
                languageViewHolder.llTop.isSelected = equals
                (languageViewHolder.binding.iconView as ImageView).visibility =
                    if (equals) View.VISIBLE else View.GONE
                languageViewHolder.root.setOnClickListener(
                    ClickHandler(
                        me, adapter, adapter.callback as LanguageFullActivity, 0
                    )
                )
            }
        }
    }

    /**
     * The viewType parameter isn't consulted; the adapter's own mode decides, so all rows of one
     * adapter share one holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // selectedPosition holds the item layout id for this kind
                val inflate = LayoutInflater.from(parent.context).inflate(
                    selectedPosition, parent, false
                )
                // The holder class needs a public constructor taking one View; any reflection
                // failure is logged and rethrown as NullPointerException, so a bad class fails at
                // the first row created.
                try {
                    (itemSource as Class<*>).getConstructor(View::class.java)
                        .newInstance(*(arrayOf(inflate) as Array<Any?>)) as BaseItemHolder<*>
                } catch (e: Exception) {
                    w9.AppLogger.error(e)
                    throw NullPointerException("null cannot be cast to non-null type D of qibla.compass.finddirection.hijricalendar.koinNearby.BaseAdapter")
                }
            }

            else -> {
                LanguageViewHolder(
                    this, MultiLayoutBinding.bindBody(
                        LayoutInflater.from(
                            parent.context
                        ).inflate(R.layout.layout_language_item, parent, false)
                    ).rootGroup as LinearLayout
                )
            }
        }
    }
}
