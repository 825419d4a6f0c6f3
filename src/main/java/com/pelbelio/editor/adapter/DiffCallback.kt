package com.pelbelio.editor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.pelbelio.editor.data.EditorImage

class DiffCallback : DiffUtil.ItemCallback<EditorImage>() {
    /**
     * Identity is the type, id and url together, so the add tile (no id, no url) matches only
     * itself.
     */
    override fun areItemsTheSame(oldItem: EditorImage, newItem: EditorImage): Boolean =
        oldItem.type == newItem.type && oldItem.id == newItem.id && oldItem.url == newItem.url

    override fun areContentsTheSame(oldItem: EditorImage, newItem: EditorImage): Boolean =
        oldItem == newItem
}
