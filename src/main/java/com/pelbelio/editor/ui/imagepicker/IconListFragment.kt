/*
 * Shows one category's icons in a five-column grid and turns a tap on an icon into a download
 * request. The view model is shared with the activity, so every icon page watches the same icons
 * map and takes only the list stored under its own category id. onCreateView must run first,
 * because it sets the binding and view model. onViewCreated then builds the adapter before it
 * starts collecting and asks for this category's icons to be loaded. onParentResized lays the grid
 * out again when the page's parent changes size.
 */
package com.pelbelio.editor.ui.imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.toast.Toaster
import com.pelbelio.editor.R
import com.pelbelio.editor.data.SystemDataCategory
import com.pelbelio.editor.databinding.FragmentIconListBinding
import com.pelbelio.editor.enums.EditorImageSource
import com.pelbelio.editor.viewmodel.ImageViewModel
import com.pelbelio.libx.views.GridSpacingItemDecoration
import kotlinx.coroutines.launch
import timber.log.Timber

class IconListFragment() : Fragment(), ResizablePage {
    // Kept in the arguments, so the fragment manager can build this page again after the
    // activity is recreated.
    constructor(category: SystemDataCategory) : this() {
        arguments = Bundle().apply { putSerializable("category", category) }
    }

    /**
     * This is read from the arguments on each access. If the argument is missing, the cast throws
     * instead of giving null.
     */
    private val category: SystemDataCategory
        get() = arguments?.getSerializable("category") as SystemDataCategory
    private lateinit var binding: FragmentIconListBinding
    var adapter: IconPickerImageAdapter? = null
    private lateinit var viewModel: ImageViewModel

    companion object {
        fun newInstance(category: SystemDataCategory) = IconListFragment(category)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentIconListBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the activity and all icon pages share one instance.
        viewModel = ViewModelProvider(requireActivity())[ImageViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()

        lifecycleScope.launch {
            viewModel.icons.collect { map ->
                Timber.d("icons 变化！！！")
                // The map is keyed by category id. If the map holding only "a" arrives at the page
                // for "b", nothing is submitted and the grid keeps its current list.
                map?.get(category.id)?.let { adapter?.submitList(it) }
            }
        }
        // A category with a null id never loads, so its grid stays empty.
        category.id?.let {
            viewModel.loadIcons(it)
        }
    }

    private fun initViews() {
        // The span count of 5 must match the column count given to GridSpacingItemDecoration.
        val layoutManager = GridLayoutManager(context, 5)
        // 网格间的间距
        val spacing = context?.resources?.getDimensionPixelSize(R.dimen.editor_props_image_grid_spacing) ?: 10
        // 添加装饰 , 设置自定义边距
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(5, spacing, true)
        )

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.isNestedScrollingEnabled = true

        adapter = IconPickerImageAdapter { imgCategory ->
            Timber.d("on icon click: $imgCategory")
            // A missing url throws into the catch below, so the user sees a toast instead of a
            // download starting.
            try {
                val url = imgCategory.url ?: throw Exception("获取不到图片地址")
                // 下载图片
                viewModel.downloadImage(
                    url,
                    EditorImageSource.ICON.value
                )
            } catch (e: java.lang.Exception) {
                Toaster.show(e.message)
            }

        }
        binding.recyclerView.adapter = adapter
    }

    override fun onParentResized() {
        // Posting moves the layout request onto the view's message queue instead of running it
        // inside the caller.
        binding.recyclerView.post {
            binding.recyclerView.requestLayout()
        }
    }
}
