/*
 * Lists every CalculationMethod constant in enum order as a single-choice row and keeps the
 * checked row as an index into that list. Taps go to the PrayerSettingsFragment set through
 * setOnSelectionListener. A change of selection redraws only the old row and the new one.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.calc.CalculationMethod
import app.location.PrayerSettingsFragment
import com.belrivio.firebase.utils.TinyDB
import com.bumptech.glide.f_2

/**
 * The calculation methods of the prayer settings, one checkable row each (name and angles). The
 * row of the saved method ("calculationkey") starts checked; a tap checks it and hands the
 * method to the settings fragment.
 */
class CalcMethodAdapter(private val context: Context, private val prefs: TinyDB) :
    RecyclerView.Adapter<CalcMethodAdapter.MethodHolder>() {

    val methods: List<CalculationMethod> = CalculationMethod.values().toList()

    /**
     * Any exception from valueOf, such as a saved name that matches no constant, falls back to
     * MUSLIM_WORLD_LEAGUE. That keeps indexOf from returning -1 at start.
     */
    var selectedIndex: Int = methods.indexOf(
        try {
            CalculationMethod.valueOf(prefs.getString("calculationkey", CalculationMethod.MUSLIM_WORLD_LEAGUE.name))
        } catch (e: Exception) {
            CalculationMethod.MUSLIM_WORLD_LEAGUE
        }
    )

    private var listener: PrayerSettingsFragment? = null

    fun setOnSelectionListener(listener: PrayerSettingsFragment) {
        this.listener = listener
    }

    /** Moves the check from [oldIndex] to [newIndex]; -1 leaves no row checked. */
    fun updateSelection(oldIndex: Int, newIndex: Int) {
        selectedIndex = newIndex
        // The range checks skip -1 and out-of-range indices. For example, updateSelection(-1, 3)
        // redraws only row 3.
        if (oldIndex in methods.indices) notifyItemChanged(oldIndex)
        if (newIndex in methods.indices) notifyItemChanged(newIndex)
    }

    class MethodHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        return MethodHolder(view)
    }

    override fun getItemCount(): Int = methods.size

    override fun onBindViewHolder(holder: MethodHolder, position: Int) {
        val method = methods[position]
        holder.text.text = f_2.I(context, method) + "\n" + f_2.e(context, method)
        // The checked state is set on every bind because a recycled row keeps the state of the row
        // it last showed.
        holder.text.isChecked = position == selectedIndex
        holder.text.setOnClickListener(View.OnClickListener {
            // The position is read when the tap happens, not captured at bind time, because rows
            // can move after binding. NO_POSITION means the holder has no row, so the tap is
            // dropped.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@OnClickListener
            updateSelection(selectedIndex, index)
            listener?.setCalculationMethod(f_2.I(context, methods[index]), methods[index])
        })
    }
}
