/*
 * One picker page that shows the text variables of a single category in a three-column grid. The
 * category is read back from the fragment arguments. The view model is shared with the activity,
 * and its textVariableData flow is collected once the view exists. Each emission is filtered to
 * the entry whose id matches this page's category, and that entry's data is submitted to the
 * adapter. Taps go back to the view model. When the parent is resized, the grid is asked to lay
 * itself out again.
 */
package com.pelbelio.editor.ui.datapicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.pelbelio.editor.R
import com.pelbelio.editor.data.SystemDataCategory
import com.pelbelio.editor.databinding.FragmentTextVariablesListBinding
import com.pelbelio.editor.viewmodel.SystemDataViewModel
import com.pelbelio.libx.views.GridSpacingItemDecoration
import kotlinx.coroutines.launch
import timber.log.Timber

class TextVariablesListFragment() : Fragment(),
    ResizablePage {
    // Kept in the arguments, so the fragment manager can build this page again after the
    // activity is recreated.
    constructor(category: SystemDataCategory) : this() {
        arguments = Bundle().apply { putSerializable("category", category) }
    }

    private val category: SystemDataCategory
        get() = arguments?.getSerializable("category") as SystemDataCategory
    private lateinit var viewModel: SystemDataViewModel
    private lateinit var binding: FragmentTextVariablesListBinding
    var adapter: TextVariablesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTextVariablesListBinding.inflate(inflater, container, false)
        // Scoped to the activity, so every page and the host share one instance and one selection
        // callback.
        viewModel = ViewModelProvider(requireActivity())[SystemDataViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is created here, before collection starts, so emissions never meet a null
        // adapter.
        initViews()
        lifecycleScope.launch {
            viewModel.textVariableData.collect {
                Timber.d("textVariables 变化！！！")
                // A null emission, a missing category or null data leaves the list already shown
                // unchanged.
                it?.find { item -> item.id == category.id }?.run {
                    if (data != null) {
                        adapter?.submitList(data)
                    }
                }
            }
        }
    }

    private fun initViews() {
        binding.apply {
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3, context?.resources?.getDimensionPixelSize(
                        R.dimen.editor_props_image_grid_spacing
                    ) ?: 10,
                    false
                )
            )
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.isNestedScrollingEnabled = true
            adapter = TextVariablesAdapter { item ->
                viewModel.onTextVariableSelected(item)
            }
            recyclerView.adapter = adapter
        }
    }

    companion object {
        fun newInstance(category: SystemDataCategory) = TextVariablesListFragment(category)
    }

    override fun onParentResized() {
        // Posting defers the layout request until the current message finishes, so the grid
        // measures against the new parent size.
        binding.recyclerView.post {
            binding.recyclerView.requestLayout()
        }
    }
}
