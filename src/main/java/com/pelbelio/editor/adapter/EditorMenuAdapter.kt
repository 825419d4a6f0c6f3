/*
 * Shows an array of editor menu entries as RecyclerView rows bound through data binding and
 * reports the tapped entry's type to the callback given at construction. setItems swaps in a whole
 * new array and redraws every row.
 */
package com.pelbelio.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelbelio.editor.data.EditorMenu
import com.pelbelio.editor.databinding.ItemEditorMenuBinding
import com.pelbelio.editor.enums.EditorMenuType

class EditorMenuAdapter(
    private var menus: Array<EditorMenu>,
    private val onItemClicked: (EditorMenuType) -> Unit
) : RecyclerView.Adapter<EditorMenuAdapter.MenuViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemEditorMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    override fun getItemCount(): Int = menus.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val menu = menus[position]
        holder.binding.menu = menu
        // Forces the new menu into the views now, so a recycled row does not keep the previous
        // entry's values until the next frame.
        holder.binding.executePendingBindings()
        // The listener captures this position's menu, and each bind replaces it, so a recycled row
        // reports the type it currently shows.
        holder.itemView.setOnClickListener { onItemClicked(menu.type) }
    }

    inner class MenuViewHolder(val binding: ItemEditorMenuBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(newItems: Array<EditorMenu>) {
        menus = newItems
        /**
         * There is no diffing: every visible row is rebound, even when only one entry changed.
         */
        notifyDataSetChanged()
    }
}
