/*
 * Binds a list of editor fonts to rows through data binding. A tap hands the whole EditorFont to
 * the callback, not just its position.
 */
package com.pelbelio.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelbelio.editor.data.EditorFont
import com.pelbelio.editor.databinding.ItemEditorPropsFontBinding

class EditorPropsFontAdapter(
    private var fonts: List<EditorFont>,
    private val onItemClicked: (EditorFont) -> Unit
) : RecyclerView.Adapter<EditorPropsFontAdapter.FontViewHolder>() {

    override fun getItemCount() = fonts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val binding = ItemEditorPropsFontBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FontViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        val font = fonts[position]
        // The font is assigned before executePendingBindings, so the row's layout expressions read
        // it in the same pass.
        holder.binding.font = font
        holder.binding.executePendingBindings()
        // Each bind replaces the listener, so a recycled row reports the font now at its position.
        holder.itemView.setOnClickListener {
            onItemClicked(font)
        }
    }

    inner class FontViewHolder(val binding: ItemEditorPropsFontBinding) : RecyclerView.ViewHolder(binding.root)
}
