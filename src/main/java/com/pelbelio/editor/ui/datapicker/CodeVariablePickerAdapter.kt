/*
 * Shows SystemData entries as tiles sized so that three fit across the screen, each with its value
 * as text and a QR-code or barcode icon chosen by the constructor flag. The tile width is
 * recomputed each time a holder is created and applied on every bind. Tapping a tile passes its
 * item to the supplied callback.
 */
package com.pelbelio.editor.ui.datapicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelbelio.editor.R
import com.pelbelio.editor.data.SystemData
import com.pelbelio.editor.databinding.ItemCodeVariablesPickerTextBinding
import com.pelbelio.libx.utils.CommonUtils

class CodeVariablePickerAdapter(
    private val isQRCode: Boolean, // QRCode if true else barcode
    private val onItemClicked: (SystemData) -> Unit,
) :
    ListAdapter<SystemData, CodeVariablePickerAdapter.VH>(DiffCallback()) {
    inner class VH(val binding: ItemCodeVariablesPickerTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var size: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemCodeVariablesPickerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        calSize(parent.context)
        return VH(binding)
    }

    private fun calSize(context: Context) {
        val (widthPixels, _) = CommonUtils.getDisplayMetrics(context)
        val spacing = context.resources.getDimensionPixelSize(R.dimen.editor_props_image_grid_spacing)
        // Subtracts four grid spacings before splitting the screen width into three. For example,
        // a width of 1080 px with 12 px spacing gives (1080 - 48) / 3 = 344 px.
        size = (widthPixels - spacing.times(4)) / 3
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = size
        holder.itemView.layoutParams = layoutParams

        val item: SystemData = getItem(position)

        with(holder.binding) {
            tvName.text = item.value
            ivLogo.setImageResource(if (isQRCode) R.drawable.icv_qrcode else R.drawable.icv_barcode)
        }
        holder.itemView.setOnClickListener {
            onItemClicked(item)
        }
    }
}
