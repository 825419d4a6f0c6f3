/*
 * Shows icons as square thumbnails sized so that five columns plus spacing fill the first value of
 * the display metrics pair. Glide loads each image, and a tapped icon is passed to the constructor
 * callback.
 */
package com.pelbelio.editor.ui.imagepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelbelio.editor.R
import com.pelbelio.editor.data.EditorIcon
import com.pelbelio.editor.databinding.ItemIconPickerImageBinding
import com.pelbelio.libx.utils.CommonUtils

class IconPickerImageAdapter(private val onItemClicked: (EditorIcon) -> Unit) :
    ListAdapter<EditorIcon, IconPickerImageAdapter.VH>(DiffCallback()) {

    /**
     * Cell edge in pixels. It is recomputed in every onCreateViewHolder and applied to width and
     * height in onBindViewHolder.
     */
    private var size: Int = 0

    inner class VH(val binding: ItemIconPickerImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemIconPickerImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        size = calSize(parent.context)
        return VH(binding)
    }

    private fun calSize(context: Context): Int {
        val px = CommonUtils.getDisplayMetrics(context)
        val gridSpacing = context.resources.getDimensionPixelSize(R.dimen.editor_props_image_grid_spacing)
        // Six gaps surround five columns. For example, 1080 with 12 px spacing gives (1080 - 72) /
        // 5 = 201.6, truncated to 201 px.
        val totalSpacing = gridSpacing * 6
        return ((px.first - totalSpacing) / 5.0).toInt()
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        holder.itemView.layoutParams = layoutParams

        val icon = getItem(position)
        Glide.with(holder.itemView)
            .load(icon.url)
            .error(R.drawable.icv_no_image)
            .into(holder.binding.ivThumbnail)

        // The listener captures the icon bound at this position, so it is replaced on every bind.
        holder.itemView.setOnClickListener {
            onItemClicked(icon)
        }
    }
}
