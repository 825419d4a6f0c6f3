/*
 * Shows a bottom sheet grid of code variables, either for a QR code or a barcode depending on the
 * isQRCode argument. On view creation it asks the activity-scoped view model to load that kind's
 * data. It then collects the matching flow and gives each list, with one fixed-data entry
 * appended, to the adapter. A tap reports the data type and item to the listener set through
 * setCodeVariablesSelectedListener, then closes the sheet.
 */
package com.pelbelio.editor.ui.datapicker

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelbelio.editor.R
import com.pelbelio.editor.data.SystemData
import com.pelbelio.editor.databinding.FragmentCodeVariablePickerBinding
import com.pelbelio.editor.viewmodel.SystemDataViewModel
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.libx.views.GridSpacingItemDecoration
import kotlinx.coroutines.launch

class CodeVariablePickerFragment() : BottomSheetDialogFragment() {

    // Kept in the arguments, so the fragment manager can build this sheet again after the
    // activity is recreated.
    constructor(isQRCode: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isQRCode", isQRCode) }
    }

    /**
     * Falls back to false, meaning barcode, when the sheet was built with the no-argument
     * constructor and has no arguments.
     */
    private val isQRCode: Boolean
        get() = arguments?.getBoolean("isQRCode") ?: false

    private lateinit var binding: FragmentCodeVariablePickerBinding
    private lateinit var viewModel: SystemDataViewModel

    /**
     * Created in initViews, which runs before the collectors start, so the safe calls in
     * onViewCreated find it set.
     */
    var adapter: CodeVariablePickerAdapter? = null
    private var listener: OnCodeVariableSelectedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCodeVariablePickerBinding.inflate(inflater, container, false);
        // Requested from the activity, so this sheet gets the same view model instance as any
        // other fragment asking the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(SystemDataViewModel::class.java)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { dismiss() }

        initViews()
        initData()

        if (isQRCode) {
            lifecycleScope.launch {
                // Collection runs until the fragment's lifecycleScope is cancelled, and each new
                // emission replaces the whole grid.
                viewModel.qrcodeVariableData.collect {
                    // toMutableList copies the emitted list, so appending the fixed entry leaves
                    // the view model's list unchanged; a null emission passes null to submitList.
                    adapter?.submitList(it?.toMutableList()?.also {
                        it.add(SystemData.makeQRCodeFixedData())
                    })
                }
            }
        } else {
            lifecycleScope.launch {
                viewModel.barcodeVariableData.collect {
                    adapter?.submitList(it?.toMutableList()?.also {
                        it.add(SystemData.makeBarcodeFixedData())
                    })
                }
            }
        }


    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onStart() {
        super.onStart()

        // 获取 BottomSheetDialog
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)

            // 动态设置高度为屏幕的 60%
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // For example, a screen 2000 px tall gives a sheet 1200 px tall.
            val desiredHeight = (screenHeight * 0.6).toInt()

            // 设置 BottomSheet 的高度
            bottomSheet.layoutParams.height = desiredHeight
            bottomSheet.requestLayout()

            // 设置折叠状态下的高度
            behavior.peekHeight = desiredHeight

            behavior.isFitToContents = false
            behavior.isHideable = true

            behavior.skipCollapsed = false
            // The user cannot drag the sheet between states, so it stays at the collapsed height
            // set above.
            behavior.isDraggable = false // 禁止拖动

            behavior.state = BottomSheetBehavior.STATE_COLLAPSED // 初始为折叠状态
        }
    }

    private fun initViews() {
        val layoutManager = GridLayoutManager(context, 3)
        // Uses 10 px when the fragment has no context, instead of reading the dimension resource.
        val spacing =
            if (context == null) 10 else requireContext().resources.getDimensionPixelSize(R.dimen.editor_props_image_grid_spacing)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, false))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.isNestedScrollingEnabled = true
        // Fixed-data items are reported as FIXED with null data, and all other items as MHG_PLUS
        // with the item itself.
        adapter = CodeVariablePickerAdapter(isQRCode) { it ->
            listener?.onCodeVariablesClicked(
                if (it.isFixedDataType()) ObjectDataType.FIXED else ObjectDataType.MHG_PLUS,
                isQRCode,
                if (it.isFixedDataType()) null else it
            )
            // Dismisses only after the listener call, so the listener runs while the sheet is
            // still shown.
            dismiss()
        }
        binding.recyclerView.adapter = adapter

        binding.title.text = if (isQRCode) "请选择二维码数据" else "请选择条码数据"
    }

    private fun initData() {
        // Results arrive through the flows that onViewCreated collects, not through a return
        // value.
        viewModel.loadCodeVariableData(isQRCode)
    }

    /**
     * The listener lives in a plain field and not in the arguments, so after the sheet is
     * recreated it stays null until this is called again.
     */
    fun setCodeVariablesSelectedListener(listener: OnCodeVariableSelectedListener) {
        this.listener = listener
    }

}
