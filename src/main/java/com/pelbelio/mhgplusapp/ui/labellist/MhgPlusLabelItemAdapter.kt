/*
 * Binds paged Label items to data-bound rows and forwards row clicks and long clicks to the
 * supplied LabelItemListener. Items are matched by id and compared with equals, so a page update
 * moves, inserts or rebinds only the rows that changed.
 */
package com.pelbelio.mhgplusapp.ui.labellist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelbelio.editor.data.Label
import com.pelbelio.mhgplusapp.databinding.ItemMhgPlusLabelListBinding

class MhgPlusLabelItemAdapter(
    private val listener: LabelItemListener
) : PagingDataAdapter<Label, MhgPlusLabelItemAdapter.ItemViewHolder>(diffCallback) {

    inner class ItemViewHolder(
        private val binding: ItemMhgPlusLabelListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The label is null for a paging placeholder; such a row still binds, but its clicks do
         * nothing.
         */
        fun bind(label: Label?) {
            binding.label = label
            // Applies the new label at once, so a recycled row does not briefly show its previous
            // label.
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                label?.let { listener.onClick(it) }
            }

            binding.root.setOnLongClickListener {
                label?.let { listener.onLongClickListener(it) }
                // Returning true consumes the long press, so a click is not also delivered, even
                // for a null label.
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemMhgPlusLabelListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Label>() {
            override fun areItemsTheSame(oldItem: Label, newItem: Label): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Label, newItem: Label): Boolean {
                return oldItem == newItem
            }
        }
    }
}
