/*
 * Lists editor operations as data-bound rows and forwards the drawing-canvas action of a tapped
 * operation to the callback. Disabled operations are still bound and drawn, but their taps do
 * nothing. setItems replaces the array and rebinds every row.
 */
package com.pelbelio.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelbelio.editor.data.EditorOperation
import com.pelbelio.editor.databinding.ItemEditorOperationBinding
import com.pelbelio.fabric.enums.DrawingCanvasAction

class EditorOperationAdapter(
    private var operations: Array<EditorOperation>,
    private val onItemClicked: (DrawingCanvasAction) -> Unit
) : RecyclerView.Adapter<EditorOperationAdapter.OperationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationViewHolder {
        val binding = ItemEditorOperationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OperationViewHolder(binding)
    }

    override fun getItemCount(): Int = operations.size

    override fun onBindViewHolder(holder: OperationViewHolder, position: Int) {
        val operation = operations[position]
        holder.binding.operation = operation
        holder.binding.executePendingBindings()
        // The enable flag is read at tap time from the operation bound here, and nothing is sent
        // when it is false or getAction() yields null.
        holder.itemView.setOnClickListener { if (operation.enable) operation.getAction()?.let(onItemClicked) }
    }

    fun setItems(newItems: Array<EditorOperation>) {
        operations = newItems
        // Rebinds all rows with no diffing, so enable changes show only after a call like this
        // one.
        notifyDataSetChanged()
    }

    class OperationViewHolder(val binding: ItemEditorOperationBinding) : RecyclerView.ViewHolder(binding.root)
}
