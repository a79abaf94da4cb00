/*
 * Feeds a RecyclerView in one of two modes, fixed by whichever constructor was used. Mode 0 shows
 * drawable icons with a blue or gray circle for the selected index and a lock label on paid
 * positions. Mode 1 shows AzanModel rows, and each row's download status picks a checkbox, a
 * download button or a circular progress. Both modes share the one items list, which setItems or
 * submitList replace entirely before a full refresh. The overridden create and bind methods only
 * switch on mode and hand off to private per-mode methods, so items must hold Int resource ids in
 * mode 0 and AzanModel objects in mode 1.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.CheckBox
import android.widget.ImageView
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator
import app.location.AzanSelectListener
import app.location.AzanViewHolder
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.ProgressItemBinding
import app.ads.manager.SwitchingClickListener
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy
import app.compass.ui.SelectionHandler
import utils.AzanDownloadStatus

class ChoiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Mode 0: icon items
    var items = mutableListOf<Any>()
    var onItemClick: SelectionHandler? = null
    // Mode 1: azan items
    var viewModel: CounterActivtiy? = null
    /**
     * Set once by the constructor, 0 for icons and 1 for azans; every create and bind call
     * branches on it.
     */
    val mode: Int

    /**
     * Position drawn as selected; the azan constructor starts it at -1, which matches no row.
     */
    var selectedIndex: Int = 0
    /**
     * When true, mode 0 shows no locks, and mode 1 uses the highlighted image style and reveals
     * the download and progress controls.
     */
    var fullMode: Boolean = false
    /**
     * Positions that stay unlocked in mode 0 while fullMode is false.
     */
    var freeIndices: Set<Int> = emptySet()
    /**
     * Mode 1 selection by azan name; while it is empty, the checked row is chosen by selectedIndex
     * instead.
     */
    var selected: Any? = null

    // Constructor 1: icon items
    constructor(
        items: MutableList<Any>,
        onItemClick: SelectionHandler,
        selectedIndex: Int,
        fullMode: Boolean,
        freeIndices: Set<Int>
    ) {
        mode = 0
        this.items = items
        this.onItemClick = onItemClick
        this.selectedIndex = selectedIndex
        this.fullMode = fullMode
        this.freeIndices = freeIndices
    }

    // Constructor 2: azan items
    constructor(activtiy: CounterActivtiy){
        mode = 1
        this.viewModel = activtiy
        this.items = ArrayList()
        this.selectedIndex = -1
        // Starting with an empty name and index -1 means no downloaded row is checked until a
        // selection is stored.
        this.selected = ""
    }


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any mode other than 0 counts as the azan mode; the casts rely on onCreateViewHolder
        // having built the holder type for that same mode.
        when(mode) {
            0 -> {
                onBindViewHolder(holder as ChoiceViewHolder, position)
            }
            else -> {
                onBindViewHolder(holder as AzanViewHolder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(mode){
            0 -> {
                return onCreateChoiceViewHolder(parent, viewType)
            }
            else -> {
                // Mode 1 ignores viewType, so every row uses the progress_item layout.
                return onCreateViewHolder(parent)
            }
        }
    }

    // --- MODE 0 IMPLEMENTATION ---

    private fun onCreateChoiceViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = MultiLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChoiceViewHolder(this, binding)
    }

    private fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        // In mode 0 every item must be an Int drawable id; any other type throws
        // ClassCastException here.
        val resId = items[position] as Int
        (holder.itemBinding.headerView as ImageView).setImageResource(resId)

        if (position == selectedIndex) {
            holder.itemBinding.iconView.setBackgroundResource(R.drawable.shape_bg_circle_blue)
        } else {
            holder.itemBinding.iconView.setBackgroundResource(R.drawable.shape_bg_circle_gray)
        }

        // Handle the lock icon visibility
        // Hide lock if fullMode is on or the current index is in freeIndices
        val isLocked = !fullMode && !freeIndices.contains(position)

        // Example: with fullMode false and freeIndices {0, 1}, positions 0 and 1 hide the label
        // and position 2 shows it.
        holder.itemBinding.labelView.visibility = if (isLocked) View.VISIBLE else View.GONE

        // Set click listener
        holder.itemBinding.rootGroup.setOnClickListener(
            ChoiceClickListener(
                position,
                0,
                this
            )
        )
    }

    /**
     * Clears and refills the existing list rather than replacing it, so a list handed to the icon
     * constructor is emptied and refilled as well; every row is then rebound.
     */
    fun setItems(list: ArrayList<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** The azan lists hand their rows in here (see setItems). */
    fun submitList(list: List<Any>) = setItems(ArrayList(list))

    // --- MODE 1 IMPLEMENTATION (Azan Downloads) ---

    private fun onCreateViewHolder(parent: ViewGroup): AzanViewHolder {
        // The holder is built with this adapter as well as the inflated row.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.progress_item,parent, false)
        return AzanViewHolder(this,view)
    }

    private fun onBindViewHolder(holder: AzanViewHolder, position: Int) {
        // Each mode 1 item must be an AzanModel.
        val model = items[position] as AzanModel
        val binding = holder.binding

        binding.azanTitle.text = model.name

        // The !! throws if the activity was never set; it serves as the Context for the tint
        // colors and is passed to both click listeners.
        val activity = holder.viewModel.viewModel!!
        if (holder.viewModel.fullMode) {
            binding.azanImage.setBackgroundResource(R.drawable.shape_circle_gradient)
            ImageViewCompat.setImageTintList(
                binding.azanImage,
                ContextCompat.getColorStateList(activity, R.color.white)
            )
        }else{
            binding.azanImage.setBackgroundResource(R.drawable.shape_circle_unselected)
            ImageViewCompat.setImageTintList(
                binding.azanImage,
                ContextCompat.getColorStateList(activity, R.color.grey)
            )
        }

        // Hide divider for last item
        if (position == itemCount - 1) binding.azanDivider.visibility = View.GONE
        else binding.azanDivider.visibility = View.VISIBLE

        // --- Logic for Download State Management ---
        // Unknown or missing status falls back to AZAN_ONLINE
        val status = model.azanDownloadStatus
        // Example: a null status gives AZAN_ONLINE directly, and a string that names no constant
        // makes valueOf throw, so the catch also gives AZAN_ONLINE.
        val downloadStatuEnum: AzanDownloadStatus = try {
            if (status != null) AzanDownloadStatus.valueOf(status) else AzanDownloadStatus.AZAN_ONLINE
        } catch (e: Exception) {
            AzanDownloadStatus.AZAN_ONLINE
        }

        when (downloadStatuEnum) {
            // Only this branch shows the checkbox, so only downloaded azans can be picked.
            AzanDownloadStatus.AZAN_DOWNLOADED -> {
                binding.btnDownloadazan.visibility = View.GONE
                binding.progressCircular.visibility = View.GONE
                binding.cbFullazan.visibility = View.VISIBLE

                // Without a selected name, fall back to the selected index
                val shouldBeChecked = if (holder.viewModel.selected == "") {
                    // Used after clearSelection too, where -1 leaves every checkbox unchecked.
                    holder.viewModel.selectedIndex == position
                } else {
                    // Matches by name, so two downloaded rows with the same name would both be
                    // checked.
                    holder.viewModel.selected == model.name
                }

                // The checked state comes only from the stored selection, so rebinding resets any
                // state the checkbox had.
                binding.cbFullazan.isChecked = shouldBeChecked

                binding.cbFullazan.setOnClickListener(
                    AzanSelectListener(holder.viewModel, activity, position, model)
                )
            }

            AzanDownloadStatus.AZAN_ONLINE  -> {
                binding.cbFullazan.visibility = View.GONE
                if (holder.viewModel.fullMode) {
                    // Download icon, user can attempt to download
                    binding.btnDownloadazan.visibility = View.VISIBLE
                    binding.btnDownloadazan.setOnClickListener(
                        SwitchingClickListener(10 , activity, model)
                    )

                    // Hide selection elements
                    binding.progressCircular.visibility = View.GONE
                }
            }

            // The progress ring replaces the download button only in fullMode.
            AzanDownloadStatus.AZAN_DOWNLOADING -> {
                binding.cbFullazan.visibility = View.GONE
                if (holder.viewModel.fullMode) {
                    // Progress bar active
                    binding.btnDownloadazan.visibility = View.GONE
                    binding.progressCircular.visibility = View.VISIBLE

                    // Update progress
                    val progress = model.progress
                    // Drawn against a maximum of 100, so a progress of 40 fills 40% of the ring.
                    binding.progressCircular.setProgress(progress.toDouble(), 100.0)
                }
            }
        }
    }

    /**
     * Clearing both fields makes the next bind fall back to index matching, and -1 matches no
     * position; every row is then rebound to show it.
     */
    fun clearSelection() {
        selectedIndex = -1 // Reset the index to no default
        selected = ""      // Reset the selected name to empty
        notifyDataSetChanged()
    }
}

// The azan row's views under the names used above; ProgressItemBinding.bind builds them as variant 3.
private val ProgressItemBinding.azanTitle get() = descriptionView as AppCompatTextView
/**
 * Each accessor casts a ProgressItemBinding view to the widget type that bind needs; a view of
 * another type throws ClassCastException on first access.
 */
private val ProgressItemBinding.azanImage get() = contentFrame as AppCompatImageView
/**
 * Not cast, because the code only sets its visibility, which any View has.
 */
private val ProgressItemBinding.azanDivider get() = indefiniteProgress
private val ProgressItemBinding.btnDownloadazan get() = listAction as ImageView
private val ProgressItemBinding.progressCircular get() = swipeParent as CircularProgressIndicator
private val ProgressItemBinding.cbFullazan get() = selectCheckBox as CheckBox
