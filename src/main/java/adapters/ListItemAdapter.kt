/*
 * Binds a fixed list of ListItemModel rows. Each row's icon is looked up as a drawable by its
 * iconRes name, its title and subtitle are filled in, and the icon background gets a faint tint of
 * the category color from ICON_RES_MAP. Tapping a row passes its model to onItemClick, and the
 * divider view is hidden on the last row.
 */
package adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import compass.ClickHandler
import app.ui.binding.ChoiceBinding
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel
import utils.errorLog

class ListItemAdapter(
    private val items: List<ListItemModel>,
    val onItemClick: (ListItemModel) -> Any?,
    private val isDua:Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Keys are the same iconRes names used for the drawable lookup; a name missing here falls
         * back to R.color.icon_default.
         */
        val ICON_RES_MAP = mapOf(
            "ic_morning" to R.color.color_morning,
            "ic_family" to R.color.color_family,
            "ic_food" to R.color.color_food,
            "ic_joy" to R.color.color_joy,
            "ic_travel" to R.color.color_travel,
            "ic_prayers" to R.color.color_prayers,
            "ic_praising_allah" to R.color.color_praising_allah,
            "ic_hajj" to R.color.color_hajj,
            "ic_nature" to R.color.color_nature,
            "ic_sickness" to R.color.color_sickness
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ListViewHolder).binding
        val item = items[position]

        try {
            binding.root.apply {
                // getIdentifier returns 0 when no drawable has that name. Any exception in this
                // block is caught below and skips the rest of the text setup, but the tint, click
                // and divider steps after it still run.
                val drawableRes = getResources().getIdentifier(item.iconRes, "drawable", context.getPackageName())

                errorLog("CHECK_DATA", "ListAdapter isDua - "+isDua +" - "+item.iconRes)

                val iconDrawable = ContextCompat.getDrawable(context,drawableRes)

                (binding.choiceOne as android.widget.ImageView).setImageDrawable(iconDrawable)

                errorLog("CHECK_DATA", "item.subtitle - "+item.subtitle)
                (binding.choiceFour as android.widget.TextView).text = item.title

                (binding.choiceTwo as android.widget.TextView).text = "${item.subtitle} ${getResources().getString(R.string.string_dua)}"
            }
        }catch (eX: Exception){
            eX.printStackTrace()
            errorLog("CHECK_EXCEPTION", "ListAdapter - drawableId ${eX.message}")
        }

        val iconResData = item.iconRes
        val drawableId = ICON_RES_MAP[iconResData] ?: R.color.icon_default
        val baseColor = ContextCompat.getColor(binding.root.context, drawableId)
        val alphaColor = ColorUtils.setAlphaComponent(baseColor, 33) // 13% opacity

        binding.choiceOne.backgroundTintList = ColorStateList.valueOf(alphaColor)

        // A new handler on each bind captures this row's item, so a recycled view reports the item
        // it currently shows.
        binding.root.setOnClickListener(ClickHandler { onItemClick(item) })

        binding.choiceThree.apply {
            // Example: with 4 items lastIndex is 3, so only position 3 hides choiceThree.
            visibility = if (items.lastIndex == position) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(ChoiceBinding.inflateListItem(LayoutInflater.from(parent.context), parent, false))
    }
}
