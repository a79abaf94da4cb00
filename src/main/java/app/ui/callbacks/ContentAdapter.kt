/*
 * A single RecyclerView adapter serves five unrelated lists, chosen once by `kind` at
 * construction: premium Lottie animations (0), dua detail rows with bookmark buttons (1), dua
 * titles (2), a tools list with a header row (3) and daily verse, hadith or dua cards (4). Each
 * public constructor fixes `kind` and stores its data and callback in the untyped `listener` and
 * `items` fields. Every override casts those fields back according to `kind`, so the constructor
 * used decides which casts succeed. onCreateViewHolder inflates a layout and checks its required
 * child views before wrapping them in a binding. onBindViewHolder then fills that binding from the
 * item at the position.
 */
package app.ui.callbacks

import androidx.core.widget.TextViewCompat
import androidx.core.graphics.ColorUtils
import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import app.ads.manager.SwitchingClickListener
import app.callbacks.ActionRunnable
import app.compass.ui.PlaceViewHolder
import app.compass.ui.VersesFragment
import app.lorrono.BaseBindingFragment
import app.geo.Utils2
import app.hadith.NewVerseModel
import app.ui.binding.ItemHeaderBinding
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.ProgressItemBinding
import app.ui.binding.ThumbnailBinding
import adapters.ProgressItemViewHolder as AzanViewHolder
import adapters.DetailsListCallbacks
import adapters.ConstraintViewHolder
import adapters.ConstraintItemViewHolder
import adapters.ItemViewHolder
import bindings.ViewFinder
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.LorroNoModel
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel
import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity

class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Selects which kind of list this adapter binds
    val kind: Int
    /**
     * Holds the click target for kinds 0 to 3 (activity, fragment or lambda); for kind 4 it holds
     * the verse list instead.
     */
    val listener: Any
    /**
     * Holds the data list for kinds 0 to 3; for kind 4 it holds the VersesFragment, so kind 4
     * reads its list through `listener`.
     */
    val items: Any

    /**
     * All public constructors delegate here, and what each field means depends entirely on the
     * kind passed in.
     */
    private constructor(kind: Int, listener: Any, items: Any) {
        this.kind = kind
        this.listener = listener
        this.items = items
    }

    /**
     * Kind 1 starts with an empty ArrayList that only updateList fills. The callbacks argument
     * must really be a BaseBindingFragment, or this cast throws ClassCastException.
     */
    constructor(
        callbacks: DetailsListCallbacks,
    ) : this(1, callbacks as BaseBindingFragment<*>, ArrayList<LorroNoModel>())

    /**
     * Kind 0: the list holds Lottie animation resource ids, and the activity is kept for the click
     * listener created in onCreateViewHolder.
     */
    constructor(activity: OldPremiumActivity, list: List<Int>) : this(0, activity, list)

    /**
     * Kind 2: the click lambda goes into `listener` and the dua list into `items`.
     */
    constructor(duasList: List<DuasItemModel>, onDuaItemClick: (DuasItemModel) -> Unit) : this(2, onDuaItemClick, duasList)

    // The kind parameter only keeps this constructor's JVM signature apart from the duas one above.
    constructor(items: List<ListItemModel>, onItemClick: (ListItemModel) -> Any?, kind: Int = 3) : this(kind, onItemClick, items)

    /**
     * Kind 4 passes its arguments in swapped positions: the new empty verse list becomes
     * `listener` and the fragment becomes `items`, which getItemCount and the kind 4 bind branch
     * depend on.
     */
    constructor(versesFragment: VersesFragment) : this(
        4,
        ArrayList<NewVerseModel>(),
        versesFragment
    )

    /**
     * The count comes from whichever field holds the list for the kind, so kind 4 reads
     * `listener`. The caller's list reference is stored without copying, so its size is read at
     * call time.
     */
    override fun getItemCount(): Int = when (kind) {
        0 -> (items as List<*>).size
        1 -> (items as ArrayList<*>).size
        2 -> (items as List<*>).size
        3 -> (items as List<*>).size
        else -> (listener as ArrayList<*>).size
    }

    /**
     * Only kind 3 uses two view types: position 0 is the header (type 0) and every other position
     * is a tool row (type 1), so a five-item list yields types 0,1,1,1,1. Other kinds return the
     * default type.
     */
    override fun getItemViewType(i: Int): Int = when (kind) {
        3 -> if (i == 0) 0 else 1
        else -> super.getItemViewType(i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val activity = listener as OldPremiumActivity
                // The inflated root must itself be a LottieAnimationView; its click listener is
                // attached once here rather than on each bind.
                val binding = activity.layoutInflater.inflate(R.layout.item_premium_animation, parent, false) as LottieAnimationView
                binding.setOnClickListener(PremiumClickListener(activity, 2))
                LottieViewHolder(binding)
            }
            1 -> {
                // Required children are looked up in a fixed order, and `missingId` is set before
                // each lookup so the thrown exception names the first absent view. The binding is
                // built only when every lookup succeeds.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dua_details, parent, false)
                var missingId = R.id.bookmarkButton
                val bookmarkButton = ViewFinder.find<AppCompatTextView>(view, R.id.bookmarkButton)
                if (bookmarkButton != null) {
                    missingId = R.id.actionsLayout
                    // Some views, like this one, are only checked for presence and are not passed
                    // to the binding.
                    if (ViewFinder.find<LinearLayout>(view, R.id.actionsLayout) != null) {
                        missingId = R.id.numberText
                        val numberText = ViewFinder.find<AppCompatTextView>(view, R.id.numberText)
                        if (numberText != null) {
                            missingId = R.id.titleText
                            val titleText = ViewFinder.find<TextView>(view, R.id.titleText)
                            if (titleText != null) {
                                missingId = R.id.separator
                                if (ViewFinder.find<View>(view, R.id.separator) != null) {
                                    missingId = R.id.ayatLayout
                                    if (ViewFinder.find<LinearLayout>(view, R.id.ayatLayout) != null) {
                                        missingId = R.id.shareButton
                                        val shareButton = ViewFinder.find<AppCompatTextView>(view, R.id.shareButton)
                                        if (shareButton != null) {
                                            missingId = R.id.translationLayout
                                            if (ViewFinder.find<LinearLayout>(view, R.id.translationLayout) != null) {
                                                missingId = R.id.translationText
                                                val translationText = ViewFinder.find<AppCompatTextView>(view, R.id.translationText)
                                                if (translationText != null) {
                                                    missingId = R.id.translationLabel
                                                    if (ViewFinder.find<AppCompatTextView>(view, R.id.translationLabel) != null) {
                                                        missingId = R.id.ayatText
                                                        val ayatText = ViewFinder.find<AppCompatTextView>(view, R.id.ayatText)
                                                        if (ayatText != null) {
                                                            missingId = R.id.referenceText
                                                            if (ViewFinder.find<TextView>(view, R.id.referenceText) != null) {
                                                                // The root is cast to ConstraintLayout, so a layout
                                                                // whose root has another type fails here with
                                                                // ClassCastException.
                                                                val layout = view as ConstraintLayout
                                                                val binding = ProgressItemBinding(
                                                                    layout, bookmarkButton, numberText, titleText,
                                                                    shareButton, translationText, ayatText
                                                                )
                                                                return AzanViewHolder(binding)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the recorded id
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_duas, parent, false)
                // This uses the same ordered check as kind 1, so the first missing view's id ends
                // up in the exception.
                var missingId = R.id.arrowImage
                val arrowImage = ViewFinder.find<AppCompatImageView>(view, R.id.arrowImage)
                if (arrowImage != null) {
                    missingId = R.id.divider
                    val divider = ViewFinder.find<View>(view, R.id.divider)
                    if (divider != null) {
                        missingId = R.id.descriptionText
                        if (ViewFinder.find<TextView>(view, R.id.descriptionText) != null) {
                            missingId = R.id.numberText
                            val numberText = ViewFinder.find<AppCompatTextView>(view, R.id.numberText)
                            if (numberText != null) {
                                missingId = R.id.titleText
                                val titleText = ViewFinder.find<TextView>(view, R.id.titleText)
                                if (titleText != null) {
                                    val layout = view as ConstraintLayout
                                    // The root layout is passed twice, once as the root and once
                                    // as the last binding argument.
                                    val binding = ThumbnailBinding(layout, arrowImage, divider, numberText, titleText, layout)
                                    return ConstraintViewHolder(binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                // Starts as nameText because neither nameText lookup updates it, so a missing
                // nameText is reported through this initial value.
                var missingId = R.id.nameText
                // View type 0, which is position 0 per getItemViewType, inflates the header
                // layout; every other type falls through to the plain tool row below.
                if (viewType == 0) {
                    val view = inflater.inflate(R.layout.item_tool_header, parent, false)
                    // Header checks track their own id, which is copied into `missingId` on each
                    // failing branch before the shared throw.
                    var headerMissingId = R.id.arrowImage
                    if (ViewFinder.find<AppCompatImageView>(view, R.id.arrowImage) != null) {
                        headerMissingId = R.id.divider
                        if (ViewFinder.find<View>(view, R.id.divider) != null) {
                            val iconImage = ViewFinder.find<AppCompatImageView>(view, R.id.iconImage)
                            // A missing iconImage sets `missingId` directly rather than through
                            // headerMissingId.
                            if (iconImage == null) {
                                missingId = R.id.iconImage
                            } else {
                                headerMissingId = R.id.subtitleText
                                val subtitleText = ViewFinder.find<TextView>(view, R.id.subtitleText)
                                if (subtitleText != null) {
                                    val nameText = ViewFinder.find<TextView>(view, R.id.nameText)
                                    if (nameText != null) {
                                        val layout = view as ConstraintLayout
                                        val binding = MultiLayoutBinding(layout, iconImage, subtitleText, nameText, 6)
                                        return ConstraintItemViewHolder(binding)
                                    }
                                } else {
                                    missingId = headerMissingId
                                }
                            }
                        } else {
                            missingId = headerMissingId
                        }
                    } else {
                        missingId = headerMissingId
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // Non-header rows require only iconImage and nameText.
                val view = inflater.inflate(R.layout.item_tool, parent, false)
                val iconImage = ViewFinder.find<AppCompatImageView>(view, R.id.iconImage)
                if (iconImage != null) {
                    val nameText = ViewFinder.find<TextView>(view, R.id.nameText)
                    if (nameText != null) {
                        val layout = view as ConstraintLayout
                        val binding = ItemHeaderBinding(layout, iconImage, nameText, 1)
                        return ItemViewHolder(binding)
                    }
                } else {
                    missingId = R.id.iconImage
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val binding = LayoutInflater.from(parent.context).inflate(R.layout.row_togglesearch, parent, false)
                PlaceViewHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val lottieHolder = holder as LottieViewHolder
                // Each item is a resource id held as a boxed number; setAnimation loads it and
                // playAnimation starts it again on every rebind.
                val lottieRes = ((items as List<*>)[position] as Number).toInt()
                val lottieView = lottieHolder.lottie
                lottieView.setAnimation(lottieRes)
                lottieView.playAnimation()
            }
            1 -> {
                val viewHolder = holder as AzanViewHolder
                val item = (items as ArrayList<*>)[position] as LorroNoModel
                val binding = viewHolder.binding
                (binding.selectCheckBox as TextView).text = "${position + 1}"
                // indefiniteProgress is shown only when its own current text is non-blank; null,
                // empty or whitespace text hides it with GONE so it takes no space.
                val dividerText = (binding.indefiniteProgress as TextView).text
                if (dividerText != null && !dividerText.isBlank()) {
                    binding.indefiniteProgress.setVisibility(View.VISIBLE)
                } else {
                    binding.indefiniteProgress.setVisibility(View.GONE)
                }
                (binding.descriptionView as TextView).text = item.ayat
                (binding.swipeParent as TextView).text = item.translation
                // Sets the bookmark button's colors, background and label from the item's flag.
                applyBookmarkState(viewHolder, item.isBookmarked)
                // Both listeners are replaced on every bind, so a recycled holder is always tied
                // to its current item.
                binding.listAction.setOnClickListener(ClickHandler(item, this, viewHolder, 2))
                binding.contentFrame.setOnClickListener(SwitchingClickListener(3, this, item))
            }
            2 -> {
                val viewHolder = holder as ConstraintViewHolder
                val listItems = items as List<*>
                val item = listItems[position] as DuasItemModel
                val binding = viewHolder.binding
                // Shows the serial number from the model, not the adapter position.
                binding.caption.text = "${item.serialNo}"
                binding.imageTwo.text = item.title
                // Selection is set on each bind; a TextView needs to be selected for marquee
                // ellipsizing to scroll.
                binding.imageTwo.setSelected(true)
                binding.caption.setBackgroundResource(R.drawable.rounded_bg)
                binding.imageTwo.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.white_200))
                binding.imageThree.setVisibility(View.VISIBLE)
                binding.imageFour.setOnClickListener(SwitchingClickListener(4, item, this))
                // imageOne is hidden only on the last row and shown again otherwise, because
                // recycled holders keep their earlier visibility. With three items, only position
                // 2 hides it.
                if (listItems.lastIndex == position) {
                    binding.imageOne.setVisibility(View.GONE)
                } else {
                    binding.imageOne.setVisibility(View.VISIBLE)
                }
            }
            3 -> {
                val item = (items as List<*>)[position] as ListItemModel
                val context = holder.itemView.context
                var icon: AppCompatImageView
                // The holder's type, not the position, decides which binding fields are used; any
                // other holder type leaves the row untouched.
                if (holder is ConstraintItemViewHolder) {
                    val binding = holder.binding
                    (binding.labelView as TextView).text = item.title
                    (binding.iconView as TextView).setText(item.subtitle)
                    icon = binding.headerView as AppCompatImageView
                } else if (holder is ItemViewHolder) {
                    val binding = holder.binding
                    (binding.titleText as TextView).text = item.title
                    icon = binding.checkBox as AppCompatImageView
                } else {
                    return
                }
                try {
                    // The icon drawable is looked up by name at runtime, and getIdentifier returns
                    // 0 for an unknown name. The lookup failure that follows is caught and logged,
                    // so the title stays bound and the tint step still runs.
                    icon.setImageDrawable(ContextCompat.getDrawable(context, context.resources.getIdentifier(item.iconRes, "drawable", context.packageName)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils2.logErrorWithKey("CHECK_EXCEPTION", "ToolsAdapter - drawableId " + e.message)
                }
                // An accentRes of 0 means no accent and leaves the current tint alone. Otherwise
                // the color gets alpha 33 of 255, about 13% opacity, as the icon's background
                // tint.
                if (item.accentRes != 0) {
                    icon.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, item.accentRes), 33)))
                }
                holder.itemView.setOnClickListener(compass.ClickHandler(0, ActionRunnable(4, this, item)))
            }
            else -> {
                val holder = holder as PlaceViewHolder
                // The verses come from `listener` and the fragment from `items`, matching the
                // swapped constructor arguments.
                val verseModel = (listener as ArrayList<*>)[position] as NewVerseModel
                val fragment = items as VersesFragment
                // titleMode picks verse (0), hadith (1) or dua (2) content. Any other value leaves
                // the recycled row's text as it was, and only the click listener is reset.
                when (fragment.titleMode) {
                    0 -> {
                        holder.titleText.setText(verseModel.ayat)
                        holder.detailText.setText(verseModel.ayatUr)
                        holder.subtitleText.setText(verseModel.ayatEn)
                        holder.iconView.setImageResource(R.drawable.quran)
                        holder.amountText.setText("Date: ${verseModel.date}/${verseModel.month}")
                        holder.valueText.setText("${verseModel.surah}:${verseModel.ayatNum}")
                        // The surah name and verse label are set only while the fragment has a
                        // context.
                        if (fragment.context != null) {
                            // Surah numbers start at 1 and the array at 0, so surah 2 reads index
                            // 1.
                            val surahArray = fragment.requireContext().resources.getStringArray(R.array.surahs)
                            holder.dateText.setText(surahArray.get(verseModel.surah - 1).toString())
                            holder.timeText.setText(fragment.getString(R.string.verse) + " # " + verseModel.ayatNum)
                        }
                    }
                    1 -> {
                        holder.titleText.setText(verseModel.hadith)
                        holder.subtitleText.setText(verseModel.hadithEn)
                        holder.detailText.setText(verseModel.hadithUr)
                        holder.dateText.setText(verseModel.hadithBook)
                        val hadithTitle = fragment.getString(R.string.hadith)
                        holder.timeText.setText(hadithTitle + " # " + verseModel.hadithNum)
                        // labelText is made visible only in hadith mode; modes 0 and 2 do not
                        // change its visibility.
                        holder.labelText.setVisibility(View.VISIBLE)
                        holder.labelText.setText(fragment.getString(R.string.hadithChapter) + " : " + verseModel.hadithChapter)
                        holder.iconView.setImageResource(R.drawable.hadeeth)
                        holder.amountText.setText("Date: ${verseModel.date}/${verseModel.month}")
                        holder.valueText.setText("#${verseModel.hadithNum}")
                    }
                    2 -> {
                        holder.titleText.setText(verseModel.dua)
                        holder.subtitleText.setText(verseModel.duaEn)
                        holder.detailText.setText(verseModel.duaUr)
                        val duaTitle = verseModel.duaTitle
                        // An empty dua title falls back to the literal "Prayer".
                        holder.dateText.setText(if (duaTitle == "") "Prayer" else duaTitle)
                        holder.timeText.setText(verseModel.duaTitleTrans)
                        holder.amountText.setText("Date: ${verseModel.date}/${verseModel.month}")
                        holder.valueText.setText("Id: ${verseModel.id}")
                        holder.iconView.setImageResource(R.drawable.dua)
                    }
                }
                // The click handler receives the fragment and the holder rather than the model.
                holder.itemRoot.setOnClickListener(compass.ClickHandler(0, ActionRunnable(5, fragment, holder)))
            }
        }
    }

    /**
     * Replaces the contents of the list held in `items` in place and redraws every row. That list
     * must be an ArrayList, such as the one the kind 1 constructor creates. Passing that same list
     * object clears it before copying, so it ends up empty.
     */
    fun updateList(list: List<Any>) {
        val targetList = items as ArrayList<Any>
        targetList.clear()
        targetList.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * A bookmarked item gets green text and tint, the grey circle and the unload label. An
         * item that is not bookmarked gets red, the plain circle and the load label.
         */
        @JvmStatic
        fun applyBookmarkState(holder: AzanViewHolder, isBookmarked: Boolean) {
            val context = holder.itemView.context
            val accentColor = if (isBookmarked) R.color.md_green_500 else R.color.md_red_500
            val bookmarkColor = ContextCompat.getColor(context, accentColor)
            holder.binding.listAction.setBackgroundResource(if (isBookmarked) R.drawable.cir_bg_grey else R.drawable.cir_bg)
            (holder.binding.listAction as TextView).setText(if (isBookmarked) R.string.unload else R.string.load)
            holder.binding.listAction.setTextColor(bookmarkColor)
            TextViewCompat.setCompoundDrawableTintList(holder.binding.listAction, ColorStateList.valueOf(bookmarkColor))
            // contentFrame is set to red on every call, whatever the flag.
            val defaultColor = ContextCompat.getColor(context, R.color.md_red_500)
            (holder.binding.contentFrame as TextView).setTextColor(defaultColor)
            TextViewCompat.setCompoundDrawableTintList(holder.binding.contentFrame, ColorStateList.valueOf(defaultColor))
        }
    }
}
