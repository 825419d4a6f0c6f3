/*
 * Shows a bottom sheet that pages through icon categories from the activity-scoped ImageViewModel
 * and hands a downloaded icon back to a listener. After the view is created, it asks the view
 * model to load categories and collects two flows: category lists, which build the tabbed pager,
 * and download events, which report the result. When started, it fixes the sheet at 80% of the
 * screen height and, while the sheet slides, tells the visible page to resize. A successful icon
 * download is passed to the listener set through setOnImageSelectedListener, and then the sheet
 * closes.
 */
package com.pelbelio.editor.ui.imagepicker

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.toast.Toaster
import com.pelbelio.editor.R
import com.pelbelio.editor.data.SystemDataCategory
import com.pelbelio.editor.databinding.FragmentIconPickerBinding
import com.pelbelio.editor.enums.EditorImageSource
import com.pelbelio.editor.viewmodel.ImageViewModel
import com.pelbelio.network.data.DownloadState
import kotlinx.coroutines.launch

class IconPickerFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: ImageViewModel
    private lateinit var binding: FragmentIconPickerBinding

    private lateinit var pagerAdapter: IconPickerPagerAdapter

    /**
     * Stays null until setOnImageSelectedListener is called. A successful download still dismisses
     * the sheet without one, but the result is dropped.
     */
    private var listener: OnImageSelectedListener? = null

    /**
     * Keeps the registered callback so a repeated onStart can remove it before adding a new one.
     * This leaves only one callback on the behavior.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog as? BottomSheetDialog
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Height comes from the system display metrics, not the dialog window. For example,
            // 2400 px gives 1920 px for both the sheet height and the peek height.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val peekHeight = (screenHeight * 0.8).toInt()

            bottomSheet.layoutParams.height = peekHeight
            bottomSheet.requestLayout()

            behavior.peekHeight = peekHeight
            // With fitToContents off, dragging disabled and the callback below forcing COLLAPSED,
            // the sheet stays at the peek height.
            behavior.isFitToContents = false
            behavior.isHideable = true
            behavior.skipCollapsed = false
            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED

            sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    // Keep the sheet at its peek height instead of expanding fully
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                override fun onSlide(view: View, slideOffset: Float) {
                    // Every change in slide offset asks the visible page to re-measure against the
                    // new parent size.
                    notifyCurrentPageResized()
                }
            }
            sheetCallback = callback
            behavior.addBottomSheetCallback(callback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIconPickerBinding.inflate(inflater, container, false)
        // Scoped to the activity, so this ImageViewModel instance and its flows are shared with
        // anything else using that activity's provider.
        viewModel = ViewModelProvider(requireActivity()).get(ImageViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        initData()

        // Collect category data
        lifecycleScope.launch {
            // Null emissions are skipped. Each non-null list builds a new pager adapter and tab
            // set.
            viewModel.iconCategory.collect { categories ->
                categories?.let {
                    initPagerAdapter(it)
                }
            }
        }

        // Collect download events
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view lifecycle drops below STARTED and restarted
            // when it returns, so events are handled only in that window.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.imageDownloadEvent.collect { state ->
                        when (state) {
                            is DownloadState.Success -> {
                                // Download events from other image sources are ignored, both here
                                // and for errors below.
                                if (state.fromSource == EditorImageSource.ICON.value) {
                                    listener?.onImageSelected(state.file.absolutePath, state.url)
                                    dismiss()
                                }
                            }

                            is DownloadState.Error -> {
                                if (state.fromSource == EditorImageSource.ICON.value) {
                                    Toaster.show(state.message)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        viewModel.loadIconCategory()
    }

    private fun initPagerAdapter(categories: List<SystemDataCategory>) {
        // Tab titles keep the same order as the categories list given to the adapter.
        val tabTitles = categories.map { it.title }

        pagerAdapter = IconPickerPagerAdapter(
            childFragmentManager,
            lifecycle,
            categories
        )
        binding.viewPager.adapter = pagerAdapter
        // The titles are bound together with the pager here, so this must run after the adapter is
        // set.
        binding.tabLayout.setViewPager(binding.viewPager,tabTitles)
    }

    private fun notifyCurrentPageResized() {
        val pos = binding.viewPager.currentItem
        // Looks the page up by the tag "f" followed by the current position. If no fragment has
        // that tag, or it does not implement ResizablePage, nothing is notified.
        val currentFragment = childFragmentManager.findFragmentByTag("f" + pos)
        if (currentFragment is ResizablePage) {
            currentFragment.onParentResized()
        }
    }

    /**
     * Must be called before an icon download completes for the selection to be delivered.
     */
    fun setOnImageSelectedListener(listener: OnImageSelectedListener){
        this.listener = listener
    }
}
