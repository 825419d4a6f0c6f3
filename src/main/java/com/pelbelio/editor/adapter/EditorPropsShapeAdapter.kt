/*
 * Shows shape thumbnails in a square-celled grid like the image grid, but the column count comes
 * from spanCount and each cell shows a local drawable resource. Lists arrive through submitList
 * and are matched by ShapeDiffCallback. The cell size is derived when holders are created and
 * applied at bind time. A tap sends the EditorShape to the callback.
 */
package com.pelbelio.editor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelbelio.editor.R
import com.pelbelio.editor.data.EditorShape
import com.pelbelio.editor.databinding.ItemEditorPropsImageBinding
import com.pelbelio.libx.utils.CommonUtils

class EditorPropsShapeAdapter(
    private val spanCount: Int,
    private val onItemClicked: (EditorShape) -> Unit
) : ListAdapter<EditorShape, EditorPropsShapeAdapter.EditorPropsShapeViewHolder>(ShapeDiffCallback()) {
    /**
     * This is the square cell side in pixels. It is recomputed on every onCreateViewHolder, so it
     * reflects the display at the time of the latest creation.
     */
    private var size = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditorPropsShapeViewHolder {
        val binding = ItemEditorPropsImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val context = parent.context
        calSize(context)
        return EditorPropsShapeViewHolder(binding)
    }

    // Item side for spanCount columns with spanCount + 1 gaps across the screen width
    private fun calSize(context: Context) {
        val displayMetrics = CommonUtils.getDisplayMetrics(context)
        val spacing = context.resources.getDimensionPixelSize(R.dimen.editor_props_image_grid_spacing) * (spanCount + 1)
        // For example, with spanCount 4, a 10px spacing and a first value of 1080: 1080 - 50 =
        // 1030, and 1030 / 4 = 257px after truncation.
        size = (displayMetrics.first - spacing) / spanCount
    }

    override fun onBindViewHolder(holder: EditorPropsShapeViewHolder, position: Int) {
        // Setting the size here instead of in the layout lets the cell follow spanCount.
        val itemLayoutParams = holder.itemView.layoutParams
        itemLayoutParams.width = size
        itemLayoutParams.height = size
        holder.itemView.layoutParams = itemLayoutParams

        val shape = getItem(position)
        // The thumbnail is a resource set synchronously, with no fallback image.
        holder.binding.ivThumbnail.setImageResource(shape.imgRes)

        holder.itemView.setOnClickListener {
            onItemClicked(shape)
        }
    }

    inner class EditorPropsShapeViewHolder(val binding: ItemEditorPropsImageBinding) : RecyclerView.ViewHolder(binding.root)
}
