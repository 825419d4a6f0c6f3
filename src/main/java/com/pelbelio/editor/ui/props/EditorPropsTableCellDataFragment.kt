/*
 * Edits the data source of the single selected table cell: fixed text, a variable value (MHG_PLUS)
 * or a date-time format. It collects the active cell list from the fragment's view model and shows
 * a hint unless exactly one cell is selected. Otherwise it fills the radio group and the matching
 * section from a copy of that cell's data. A radio change builds data for the new type through
 * getCellDataWithDefault and sends it as TABLE_CELL_DATA_TYPE. Text dialog and picker results are
 * sent as TABLE_CELL_DATA_VALUE. Both are keyed by the id of the first selected cell.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.lxj.xpopup.XPopup
import com.pelbelio.editor.R
import com.pelbelio.editor.config.objectDateFormatConfig
import com.pelbelio.editor.data.SystemData
import com.pelbelio.editor.databinding.FragmentEditorPropsTableContentBinding
import com.pelbelio.editor.dialog.EditorPropsTextContentDialog
import com.pelbelio.editor.ui.datapicker.TextVariablePickerProvider
import com.pelbelio.editor.viewmodel.SystemDataViewModel
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.data.TableCell
import com.pelbelio.fabric.data.TableVariableObjectProps
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.TableVariableObject
import com.pelbelio.libx.extend.checkWithoutCallback
import com.pelbelio.libx.extend.clearCheckWithoutCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class EditorPropsTableCellDataFragment: EditorPropsBaseFragment<FragmentEditorPropsTableContentBinding>(), RadioGroup.OnCheckedChangeListener {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): EditorPropsTableCellDataFragment {
            return EditorPropsTableCellDataFragment().apply {
                arguments = args
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_editor_props_table_content

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity; the pickers read the variable lists it loads in initData.
     */
    private val dataViewModel: SystemDataViewModel by activityViewModels()

    /**
     * Used in both directions: onCheckedChanged looks up a type by radio id, and setViewsData
     * looks up a radio id by type. A type with no entry leaves the group unchecked.
     */
    private val dataTypeViewMap = mapOf(
        R.id.rb_data_type_fix to ObjectDataType.FIXED,
        R.id.rb_data_type_mhg_plus to ObjectDataType.MHG_PLUS,
        R.id.rb_data_type_datetime to ObjectDataType.DATETIME,
    )

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        binding.sectionFixed.btnText.setOnClickListener {
            editFixedText()
        }
        binding.sectionDate.btnDateFormat.setOnClickListener {
            showDateFormatPicker()
        }
        binding.sectionTextVariable.btnData.setOnClickListener {
            showTextVariablePicker()
        }
        binding.sectionTextVariable.btnDataCategory.setOnClickListener {
            showTextVariablePicker()
        }
        binding.btnTableVariable.setOnClickListener {
            showTableVariablePicker()
        }
        binding.sectionDataType.rgDataType.setOnCheckedChangeListener(this)
        // Sets the starting visibility of the MHG_PLUS option; for a variable table, setViewsData
        // later overrides it per cell.
        if (viewModel.isMhgPlusApp()) {
            binding.sectionDataType.rbDataTypeMhgPlus.isVisible = true
        } else {
            binding.sectionDataType.rbDataTypeMhgPlus.isVisible = false
        }
    }

    override fun initData() {
        // Both lists must be loaded before the pickers and the variable lookups in setViewsData
        // can find a variable by name.
        dataViewModel.loadTextVariableData()
        dataViewModel.loadTableCodeVariableData()
    }

    override fun observeViewModel() {
        // collectLatest drops an unfinished refresh when a newer cell list arrives, and the launch
        // is bound to the view lifecycle so it stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeTableCellsData.collectLatest { homeList ->
                Timber.d("前端检测到单元格数据变化.... $homeList")
                if (!homeList.isNullOrEmpty()) {
                    if (homeList.size == 1) {
                        binding.hintWrapper.visibility = View.INVISIBLE
                        binding.contentWrapper.isVisible = true

                        // Passing null skips the type-specific defaults, so the views show the
                        // stored type, or FIXED with the cell text when the cell has no type.
                        val cellData = getCellDataWithDefault(null)
                        if (cellData != null) {
                            val isVariableTable = viewModel.activeObjectProps.value is TableVariableObjectProps
                            // Null when the active object is not a TableVariableObject;
                            // setViewsData then treats the cell as not variable.
                            val isVariableCell = (viewModel.activeObject.value as? TableVariableObject)?.isVariableCell(getSelectedCell())
                            setViewsData(cellData, isVariableTable, isVariableCell)
                        }
                    } else {
                        binding.hintWrapper.isVisible = true
                        binding.contentWrapper.visibility = View.INVISIBLE
                        binding.tvHint.text = "只支持更改一个单元格数据"
                    }
                } else {
                    binding.hintWrapper.isVisible = true
                    binding.contentWrapper.visibility = View.INVISIBLE
                    binding.tvHint.text = "请先选择单元格"
                }
            }
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, viewId: Int) {
        // Ids missing from dataTypeViewMap are ignored, so nothing is sent for them.
        val newType = dataTypeViewMap[viewId]
        if (newType != null) {
            // The default depends on the new type. For example, switching a cell with no date
            // format to DATETIME fills in the first entry of objectDateFormatConfig before the
            // change is sent.
            val cellData = getCellDataWithDefault(newType)
            if (cellData != null) {
                cellData.dataType = newType
                Timber.d("切换类型：$newType, data: $cellData")
                val cell = getSelectedCell()
                // The id is null when no cell is selected; the pair is still passed to setProps.
                setProps(ObjectProps.TABLE_CELL_DATA_TYPE, Pair(cell?.id, cellData))
            }
        }
    }

    fun getSelectedCell(): TableCell? {
        // Only the first cell counts; the observer shows the editor only when exactly one is
        // selected.
        return viewModel.activeTableCellsData.value?.getOrNull(0)
    }

    fun getCellDataWithDefault(dataType: ObjectDataType?): ObjectData? {
        val selectedCell = getSelectedCell()
        if (selectedCell != null) {
            val isVariableTable = viewModel.activeObjectProps.value is TableVariableObjectProps
            val cellData = if (selectedCell.data?.dataType != null) {
                // A deep copy, so the default filling below never changes the cell's stored data
                // until setProps applies it.
                selectedCell.data!!.deepCopy()
            } else {
                ObjectData(ObjectDataType.FIXED, selectedCell.text)
            }
            when (dataType) {
                ObjectDataType.FIXED -> {
                    // Fallback order: preContent, then content, then the cell text. Returning to
                    // FIXED can therefore restore earlier text instead of a variable's value.
                    cellData.content = cellData.preContent ?: cellData.content ?: selectedCell.text
                }
                ObjectDataType.MHG_PLUS -> {
                    val dataName = cellData.dataName
                    // Variable tables look the name up among table variables and other tables
                    // among text variables, both with the flag true. On a hit, the copy takes the
                    // variable's name and value; on a miss, the copy is left unchanged.
                    val data = if (isVariableTable) {
                        dataViewModel.findTableVariable(dataName, true)
                    } else {
                        dataViewModel.getTextVariableData(dataName, true)
                    }
                    if (data != null) {
                        cellData.dataName = data.name
                        cellData.content = data.value
                    }
                }
                ObjectDataType.DATETIME -> {
                    if (cellData.dateFormat == null) {
                        // Copied, so later edits to the cell's format do not change the shared
                        // config entry.
                        cellData.dateFormat = objectDateFormatConfig.first().copy()
                    }
                }
                else -> {}
            }
            return cellData
        }
        return null
    }

    fun setViewsData(data: ObjectData, isVariableTable: Boolean, isVariableCell: Boolean? = null) {
        // For example, data of type DATETIME selects rb_data_type_datetime. A type missing from
        // the map clears the group.
        val checkedEntry = dataTypeViewMap.entries.firstOrNull { it.value == data.dataType }
        if (checkedEntry != null) {
            binding.sectionDataType.rgDataType.checkWithoutCallback(checkedEntry.key, this)
        } else {
            binding.sectionDataType.rgDataType.clearCheckWithoutCallback(this)
        }

        // In a variable table, variable cells offer only MHG_PLUS and DATETIME, and other cells
        // offer only FIXED. For other tables the visibility from initViews is kept.
        if (isVariableTable) {
            Timber.d("是否为变量 cell: $isVariableCell")
            if (isVariableCell == true) {
                binding.sectionDataType.rbDataTypeMhgPlus.isVisible = true
                binding.sectionDataType.rbDataTypeDatetime.isVisible = true
                binding.sectionDataType.rbDataTypeFix.isVisible = false
            } else {
                binding.sectionDataType.rbDataTypeMhgPlus.isVisible = false
                binding.sectionDataType.rbDataTypeDatetime.isVisible = false
                binding.sectionDataType.rbDataTypeFix.isVisible = true
            }
        }

        // Exactly one section is shown per type, and none for a type without a branch, so a stale
        // section from the previous cell never stays visible.
        when (data.dataType) {
            ObjectDataType.FIXED -> {
                binding.sectionFixed.wrapperFixed.isVisible = true
                binding.sectionDate.wrapperDate.isVisible = false
                binding.sectionTextVariable.wrapperTextVariable.isVisible = false
                binding.wrapperTableVariable.isVisible = false

                binding.sectionFixed.btnText.text = data.content
            }
            ObjectDataType.DATETIME -> {
                binding.sectionFixed.wrapperFixed.isVisible = false
                binding.sectionDate.wrapperDate.isVisible = true
                binding.sectionTextVariable.wrapperTextVariable.isVisible = false
                binding.wrapperTableVariable.isVisible = false

                binding.sectionDate.btnDateFormat.text = data.dateFormat?.title ?: "请选择"
            }
            ObjectDataType.MHG_PLUS -> {
                binding.sectionFixed.wrapperFixed.isVisible = false
                binding.sectionDate.wrapperDate.isVisible = false
                if (isVariableTable) {
                    binding.sectionTextVariable.wrapperTextVariable.isVisible = false
                    binding.wrapperTableVariable.isVisible = true

                    // The label is the variable's value, or the select prompt when no variable
                    // matches the name.
                    val selected = dataViewModel.findTableVariable(data.dataName, false)
                    binding.btnTableVariable.text = selected?.value ?: "请选择"
                } else {
                    binding.sectionTextVariable.wrapperTextVariable.isVisible = true
                    binding.wrapperTableVariable.isVisible = false

                    // The pair holds the category label first and the data label second; each
                    // falls back to the prompt on its own.
                    val pair = dataViewModel.mapTextVariableTextDataWithCategory(data.dataName)
                    binding.sectionTextVariable.btnDataCategory.text = pair?.first ?: "请选择"
                    binding.sectionTextVariable.btnData.text = pair?.second ?: "请选择"
                }
            }
            else -> {
                binding.sectionFixed.wrapperFixed.isVisible = false
                binding.sectionDate.wrapperDate.isVisible = false
                binding.sectionTextVariable.wrapperTextVariable.isVisible = false
                binding.wrapperTableVariable.isVisible = false
            }
        }
    }

    private fun editFixedText() {
        // The placeholder text counts as no initial value, so the dialog opens without it.
        val initValue = getSelectedCell()?.text.takeIf {
            it != "请输入文本"
        }
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asCustom(
                EditorPropsTextContentDialog(
                    requireContext(),
                    object : EditorPropsTextContentDialog.OnTextChangedListener {
                        override fun onTextChanged(text: String) {

                        }

                        override fun onFinished(text: String) {
                            // Only the final text is applied, as FIXED data; the live-change and
                            // digit callbacks do nothing.
                            onDataValueChanged(ObjectData(ObjectDataType.FIXED, text))
                        }

                        override fun onDigitChanged(number: Long) {

                        }

                        override fun onDigitFinished(number: Long) {

                        }
                    },
                    initValue
                )
            ).show()
    }

    private fun showTextVariablePicker() {
        val picker = LinkagePicker(requireActivity())
        picker.setTitle("请选择变量数据")
        picker.setData(
            TextVariablePickerProvider(
                dataViewModel.textVariableData.value
            )
        )
        val selectedCell = getSelectedCell()
        // Preselects the current variable only when the cell already names one and its category
        // and item indexes can be found; the third wheel starts at 0.
        if (selectedCell != null && selectedCell.data?.dataName != null) {
            val currentDataName = selectedCell.data?.dataName
            val indexes = dataViewModel.mapTextVariableTextDataIndex(currentDataName)
            if (indexes != null) {
                picker.setDefaultValue(indexes.first, indexes.second, 0)
            }
        }
        picker.setOnLinkagePickedListener { first, second, third ->
            Timber.d("pick data, first: $first, second: $second")
            // Only the second-level pick is used. If it is not a SystemData, the pick is ignored.
            val selectedData = second as? SystemData
            if (selectedData != null) {
                onDataValueChanged(ObjectData(ObjectDataType.MHG_PLUS, selectedData.value, selectedData.name))
            }
        }
        picker.show()
    }

    private fun showDateFormatPicker() {
        val picker = OptionPicker(requireActivity())
        picker.setTitle("请选择时间日期格式")
        picker.setData(objectDateFormatConfig.map {
            it.title
        })
        val selectedCell = getSelectedCell()
        if (selectedCell != null) {
            val currentDateFormat = selectedCell.data?.dateFormat
            if (currentDateFormat != null) {
                // Matches by format string instead of object identity, because the cell holds its
                // own copy of the format.
                var initIndex = objectDateFormatConfig.indexOfFirst {
                    it.format == currentDateFormat.format
                }
                if (initIndex >= 0) {
                    picker.setDefaultPosition(initIndex)
                }
            }
        }
        picker.setOnOptionPickedListener { position, item ->
            onDataValueChanged(ObjectData(ObjectDataType.DATETIME, dateFormat = objectDateFormatConfig[position]))
        }
        picker.show()
    }

    private fun showTableVariablePicker() {
        val picker = OptionPicker(requireActivity())
        picker.setTitle("请选择变量数据")
        // The options come from the table variable list loaded in initData, and setDefaultPosition
        // uses an index into that same list.
        picker.setData(dataViewModel.tableVariableData.value)

        val selectedCell = getSelectedCell()
        if (selectedCell != null) {
            val dataName = selectedCell.data?.dataName
            if (dataName != null) {
                val index = dataViewModel.findTableVariableIndex(dataName)
                if (index != null) {
                    picker.setDefaultPosition(index)
                }
            }
        }
        picker.setOnOptionPickedListener { position, item ->
            val selectedData = item as? SystemData
            if (selectedData != null) {
                onDataValueChanged(ObjectData(ObjectDataType.MHG_PLUS, selectedData.value, selectedData.name))
            }
        }
        picker.show()
    }

    /**
     * Sends the full new value for the selected cell. Unlike a radio change, it goes out as
     * TABLE_CELL_DATA_VALUE with data built fresh and not merged with the cell's current data.
     */
    private fun onDataValueChanged(data: ObjectData) {
        val selectedCell = getSelectedCell()
        setProps(ObjectProps.TABLE_CELL_DATA_VALUE, Pair(selectedCell?.id, data))
    }
}
