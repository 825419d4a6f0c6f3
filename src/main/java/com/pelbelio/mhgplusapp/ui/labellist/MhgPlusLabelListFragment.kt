/*
 * Shows a two-column paged grid of labels with search, source and category filters, and opens
 * screens to create or edit a label. initViews wires the adapter, pull-to-refresh, search box and
 * filter buttons, and each of these hands user input to the view model. observeViewModel then
 * feeds the view model's flows back into the adapter, the button texts and activity launches.
 * Paging load state drives both the empty-result placeholder and the refresh spinner. onResume
 * asks for labels and categories, and item clicks and long-clicks arrive through
 * LabelItemListener.
 */
package com.pelbelio.mhgplusapp.ui.labellist

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.pelbelio.editor.data.Label
import com.pelbelio.labelui.ui.editor.EditorActivity
import com.pelbelio.labelui.ui.labelsetting.LabelSettingActivity
import com.pelbelio.libx.views.GridSpacingItemDecoration
import com.pelbelio.mhgplusapp.R
import com.pelbelio.mhgplusapp.databinding.FragmentMhgPlusLabelListBinding
import com.pelbelio.mhgplusapp.enums.LabelListFunctionEvent
import com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MhgPlusLabelListFragment :
    Hilt_MhgPlusLabelListFragment<FragmentMhgPlusLabelListBinding, MhgPlusLabelListFragmentViewModel>(
        R.layout.fragment_mhg_plus_label_list,
        MhgPlusLabelListFragmentViewModel::class.java
    ), LabelItemListener {

    /**
     * Assigned in initViews, and reading it before then throws
     * UninitializedPropertyAccessException; observeViewModel and onResume both read it.
     */
    lateinit var itemAdapter: MhgPlusLabelItemAdapter

    override fun initViews() {

        itemAdapter = MhgPlusLabelItemAdapter(this)

        binding.recyclerView.adapter = itemAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        // The fallback of 10 pixels applies only when resources is null.
        val spacing =
            requireContext().resources?.getDimensionPixelSize(R.dimen.label_list_grid_spacing) ?: 10
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, spacing, true))


        // The placeholder shows only when a refresh has finished, no further page can be appended
        // and the adapter holds zero items; every other state hides it, including an empty list
        // that is still loading.
        itemAdapter.addLoadStateListener { loadState ->
            if (itemAdapter.itemCount == 0 && loadState.refresh is LoadState.NotLoading
                && loadState.append.endOfPaginationReached
            ) {
                //没有数据
                binding.wrapperEmptyResult.visibility = View.VISIBLE
            } else {
                binding.wrapperEmptyResult.visibility = View.GONE
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is not cleared here; the loadStateFlow collector in observeViewModel
            // turns it off when the refresh leaves the Loading state.
            itemAdapter.refresh()
        }

        binding.etSearch.setOnSearchListener {
            Timber.d("onSearch: $it")
            viewModel.onSearchLabel(it)
        }

        binding.btnLabelSource.setOnClickListener {
            showLabelSourcePopup(it)
        }

        binding.btnCategory.setOnClickListener {
            showCategoryPopup(it)
        }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            itemAdapter.loadStateFlow.collectLatest { loadState ->
                Timber.d("监听 loadState....... $loadState")
                // Tied to refresh loading rather than to the swipe gesture, so reloads started by
                // the view model also show the spinner.
                binding.swipeRefreshLayout.isRefreshing =
                    loadState.refresh is LoadState.Loading
                if (loadState.refresh is LoadState.Error) {
                    showToast("加载失败")
                }

            }
        }

        lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when new PagingData arrives, for
            // example after a new search or filter choice.
            viewModel.labelDataFlow.collectLatest { pagingData ->
                itemAdapter.submitData(pagingData)
            }
        }

        lifecycleScope.launch {
            viewModel.labelListFunctionEvent.collectLatest {
                // A null event matches neither branch and is ignored.
                if (it?.type == LabelListFunctionEvent.NEW_LABEL) {
                    Intent(requireContext(), LabelSettingActivity::class.java)
                        .also { startActivity(it) }
                } else if (it?.type == LabelListFunctionEvent.EDIT_LABEL) {
                    val id = it.id
                    // An edit event without an id opens nothing.
                    if (id != null) {
                        Intent(requireContext(), EditorActivity::class.java)
                            .apply {
                                // The label id travels under the extra key labelId.
                                putExtra("labelId", id)
                            }.also {
                                startActivity(it)
                            }
                    }

                }
            }
        }

        lifecycleScope.launch {
            viewModel.selectedLabelSourceFlow.collect {
                binding.btnLabelSource.setText(it.value)
            }
        }

        lifecycleScope.launch {
            viewModel.labelCategoryFlow.collect {
                // A null category is shown as 全部 (all).
                binding.btnCategory.setText(it?.name ?: "全部")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val isLogin = viewModel.isLogin.value

        // When logged in, labels are requested only while the grid is empty, so coming back from
        // another screen keeps the loaded pages. When logged out, loadLabelIfNeed(false) is called
        // on every resume.
        if (isLogin) {
            if (itemAdapter.itemCount == 0)
                viewModel.loadLabelIfNeed(true)
        } else {
            viewModel.loadLabelIfNeed(false)
        }

        // Categories are requested on every resume, whatever the login state.
        viewModel.loadLabelCategory(false)
    }


    private fun showLabelSourcePopup(currentView: View) {
        XPopup.Builder(context)
            .isCoverSoftInput(true)
            .hasShadowBg(false)
            .atView(currentView)
            .asAttachList(
                viewModel.labelSourceOptions.value?.map { it.value }?.toTypedArray(),
                null,
                { position, text ->
                    viewModel.onLabelSourceSelected(position)
                },
                0,
                0,
                Gravity.LEFT
            ).show()
    }

    private fun showCategoryPopup(currentView: View) {
        XPopup.Builder(context)
            .isCoverSoftInput(true)
            .hasShadowBg(false)
            .atView(currentView)
            .asAttachList(
                viewModel.labelCategoryOptions.value?.map { it.name }?.toTypedArray(),
                null,
                { position, text ->
                    viewModel.onLabelCategorySelected(position)
                },
                0,
                0,
                Gravity.LEFT
            ).show()
    }


    override fun onClick(label: Label) {
        viewModel.onLabelClicked(label)
    }

    override fun onLongClickListener(label: Label) {
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isViewMode(true)
            .asBottomList(
                "标签：" + label.name,
                arrayOf("删除")
            ) { position, text ->
                viewModel.deleteLabel(label, itemAdapter)
            }.show()
    }
}
