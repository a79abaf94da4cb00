/*
 * Holds a ChoiceBinding so the adapter can reach that row's views.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChoiceBinding

class CalibrationViewHolder(val binding: ChoiceBinding) : RecyclerView.ViewHolder(binding.root)
