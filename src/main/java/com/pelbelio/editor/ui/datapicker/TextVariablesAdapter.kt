/*
 * Lists SystemData entries as text cells in a three-column grid and reports taps through the
 * callback given to the constructor. Each newly created view holder recomputes one shared cell
 * width, and every bind applies that width, shows the item's value and wires the click to that
 * item.
 */
package com.pelbelio.editor.ui.datapicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelbelio.editor.R
import com.pelbelio.editor.data.SystemData
import com.pelbelio.editor.databinding.ItemTextVariablesPickerTextBinding
import com.pelbelio.libx.utils.CommonUtils

class TextVariablesAdapter(private val onItemClicked: (data: SystemData) -> Unit) :
    ListAdapter<SystemData, TextVariablesAdapter.VH>(DiffCallback()) {

    /**
     * Shared by all holders and 0 until the first holder is created; onCreateViewHolder always
     * sets it before any bind can read it.
     */
    private var size = 0

    inner class VH(
        val binding: ItemTextVariablesPickerTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(
            ItemTextVariablesPickerTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            calSize(parent.context)
        }

    // Item width: screen width minus four grid spacings, shared by three columns.
    private fun calSize(context: Context) {
        val displayPair = CommonUtils.getDisplayMetrics(context)
        val imageGridSpacing =
            4 * context.resources.getDimensionPixelSize(R.dimen.editor_props_image_grid_spacing)
        // Integer division, so with a first value of 1080 and a 10 px spacing: (1080 - 40) / 3 =
        // 346.
        size = (displayPair.first - imageGridSpacing) / 3
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.run {
            binding.apply {
                // Applied on every bind because a recycled holder may still carry an older width.
                itemView.updateLayoutParams { width = size }
                getItem(position).let { item ->
                    tvName.text = item.value
                    // Replaced on each bind, so a recycled view reports the item it currently
                    // shows and not an earlier one.
                    itemView.setOnClickListener {
                        onItemClicked(item)
                    }
                }
            }
        }
    }
}
