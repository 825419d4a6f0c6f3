/*
 * Shows editor images in a grid of square cells through a ListAdapter, so updates arrive as
 * submitted lists that DiffCallback compares. The cell side is worked out from the display when a
 * holder is created and then forced onto each row at bind time. An ADD entry shows a fixed add
 * icon. Any other entry loads its url with Glide and falls back to an error drawable. A tap passes
 * the EditorImage to the callback.
 */
package com.pelbelio.editor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelbelio.editor.R
import com.pelbelio.editor.data.EditorImage
import com.pelbelio.editor.databinding.ItemEditorPropsImageBinding
import com.pelbelio.editor.enums.EditorImageType
import com.pelbelio.libx.utils.CommonUtils

class EditorPropsImageAdapter(
    private val onItemClicked: (EditorImage) -> Unit
) : ListAdapter<EditorImage, EditorPropsImageAdapter.EditorPropsImageViewHolder>(DiffCallback()) {
    /**
     * This is the cell side in pixels. It is 0 until the first holder is created, which happens
     * before any bind.
     */
    private var size = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditorPropsImageViewHolder {
        val binding = ItemEditorPropsImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val context = parent.context
        calSize(context)
        return EditorPropsImageViewHolder(binding)
    }

    // Item side for 5 columns with 6 gaps across the screen width
    private fun calSize(context: Context) {
        val displayMetrics = CommonUtils.getDisplayMetrics(context)
        val spacing = context.resources.getDimensionPixelSize(R.dimen.editor_props_image_grid_spacing) * 6
        // For example, a first display value of 1080 and a 10px spacing give 1080 - 60 = 1020, and
        // 1020 / 5 = 204px; integer division drops any remainder.
        size = (displayMetrics.first - spacing) / 5
    }

    override fun onBindViewHolder(holder: EditorPropsImageViewHolder, position: Int) {
        // Width and height both take size, so each cell is square whatever the item layout
        // declares.
        val itemLayoutParams = holder.itemView.layoutParams
        itemLayoutParams.width = size
        itemLayoutParams.height = size
        holder.itemView.layoutParams = itemLayoutParams

        val image = getItem(position)
        if (image.type == EditorImageType.ADD) {
            holder.binding.ivThumbnail.setImageResource(R.drawable.icv_props_image_add)
        } else {
            // Loading into the same ImageView replaces any request a recycled row had started, so
            // a late image from an earlier item does not appear here.
            Glide.with(holder.itemView)
                .load(image.url)
                .error(R.drawable.icv_no_image)
                .into(holder.binding.ivThumbnail)
        }

        holder.itemView.setOnClickListener {
            onItemClicked(image)
        }
    }

    inner class EditorPropsImageViewHolder(val binding: ItemEditorPropsImageBinding) : RecyclerView.ViewHolder(binding.root)
}
