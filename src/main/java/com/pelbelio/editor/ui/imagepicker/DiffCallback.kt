/*
 * Tells DiffUtil that two icons are the same entry when both id and url match, and that an entry
 * needs rebinding when the icons are not equal.
 */
package com.pelbelio.editor.ui.imagepicker

import androidx.recyclerview.widget.DiffUtil
import com.pelbelio.editor.data.EditorIcon

class DiffCallback : DiffUtil.ItemCallback<EditorIcon>() {
    override fun areItemsTheSame(oldItem: EditorIcon, newItem: EditorIcon): Boolean =
        oldItem.id == newItem.id && oldItem.url == newItem.url

    override fun areContentsTheSame(oldItem: EditorIcon, newItem: EditorIcon): Boolean =
        oldItem == newItem
}
