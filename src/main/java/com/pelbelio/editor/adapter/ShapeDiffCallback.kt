/*
 * Tells DiffUtil how to match shapes between lists submitted to EditorPropsShapeAdapter.
 */
package com.pelbelio.editor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.pelbelio.editor.data.EditorShape

class ShapeDiffCallback : DiffUtil.ItemCallback<EditorShape>() {
    /**
     * Identity is the pair of shapeType and direction, so one type in two directions counts as two
     * items.
     */
    override fun areItemsTheSame(oldItem: EditorShape, newItem: EditorShape): Boolean =
        oldItem.shapeType == newItem.shapeType && oldItem.direction == newItem.direction

    override fun areContentsTheSame(oldItem: EditorShape, newItem: EditorShape): Boolean =
        oldItem == newItem
}
