package com.pelbelio.editor.ui.datapicker

import androidx.recyclerview.widget.DiffUtil
import com.pelbelio.editor.data.SystemData

class DiffCallback : DiffUtil.ItemCallback<SystemData>() {
    /**
     * Identity is the id plus the name, since the fixed entries share the id -1.
     */
    override fun areItemsTheSame(oldItem: SystemData, newItem: SystemData): Boolean =
        oldItem.id == newItem.id && oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: SystemData, newItem: SystemData): Boolean =
        oldItem == newItem
}
