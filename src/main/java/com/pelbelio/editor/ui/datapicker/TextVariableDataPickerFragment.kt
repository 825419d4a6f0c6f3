package com.pelbelio.editor.ui.datapicker

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentTextVariablesDataPickerBinding
import com.pelbelio.editor.viewmodel.SystemDataViewModel
import kotlinx.coroutines.launch

/**
 * Picks a text variable: one tab per category of the label's module, a grid of its variables on
 * each page. A tap on a variable reports it and closes the sheet.
 */
class TextVariableDataPickerFragment() : BottomSheetDialogFragment() {

    // Kept in the arguments, so the fragment manager can build this sheet again after the
    // activity is recreated.
    constructor(module: String?) : this() {
        arguments = Bundle().apply { putString("module", module) }
    }

    private val module: String?
        get() = arguments?.getString("module")

    private lateinit var binding: FragmentTextVariablesDataPickerBinding
    private lateinit var viewModel: SystemDataViewModel
    private var listener: OnTextVariablesSelectedListener? = null

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTextVariablesDataPickerBinding.inflate(inflater, container, false)
        // Scoped to the activity, like the list pages that report the selection through it.
        viewModel = ViewModelProvider(requireActivity())[SystemDataViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { dismiss() }

        lifecycleScope.launch {
            viewModel.textVariableData.collect { categories ->
                categories ?: return@collect
                binding.viewPager.adapter = TextVariablesPagerAdapter(childFragmentManager, lifecycle, categories)
                binding.tabLayout.setViewPager(binding.viewPager, categories.map { it.title ?: "" })
            }
        }
        lifecycleScope.launch {
            viewModel.textVariableSelectedEvent.collect {
                listener?.onTextVariablesClicked(it)
                dismiss()
            }
        }
        viewModel.textVariableModule = module
        viewModel.loadTextVariableData()
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = (dialog as? BottomSheetDialog)
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // A fixed 60% of the screen, collapsed at that height, like the code variable picker.
        val height = (Resources.getSystem().displayMetrics.heightPixels * 0.6).toInt()
        bottomSheet.layoutParams.height = height
        BottomSheetBehavior.from(bottomSheet).apply {
            peekHeight = height
            isDraggable = false
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun setOnTextVariablesSelectedListener(listener: OnTextVariablesSelectedListener) {
        this.listener = listener
    }
}
