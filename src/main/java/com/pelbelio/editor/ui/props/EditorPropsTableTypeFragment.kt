/*
 * Drives the table-type panel of the property editor, which either sets up a new table before
 * insertion or shows the fixed type of the table active on the canvas. observeViewModel passes
 * each activeObjectProps value into setViewsData, which sets the radio checks and the visibility
 * of each section. onCheckedChanged handles the user's picks: it undoes type changes while a table
 * is active and passes direction changes on only for variable tables. The insert button reads the
 * current radio checks and number fields and passes them to addTableObject.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsTableTypeBinding
import com.pelbelio.fabric.data.TableObjectProps
import com.pelbelio.fabric.data.TableVariableObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.TableVariableDirection
import com.pelbelio.libx.extend.checkWithoutCallback
import com.pelbelio.libx.extend.clearCheckWithoutCallback
import kotlinx.coroutines.launch

/**
 * 表格类型
 *    - 属性联动
 *          - 正常表格仅可配置行列数
 *          - 可变表格仅可配置填充方向
 */
class EditorPropsTableTypeFragment: EditorPropsBaseFragment<FragmentEditorPropsTableTypeBinding>(), RadioGroup.OnCheckedChangeListener {

    override fun getLayoutId() = R.layout.fragment_editor_props_table_type

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null) = EditorPropsTableTypeFragment().apply {
            arguments = args
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        // Any state other than the vertical button being checked, including no check at all, gives
        // HORIZONTAL. Row and column counts are parsed even for a variable table, whose row/column
        // section is hidden at that point.
        binding.btnAddTable.setOnClickListener {
            viewModel.addTableObject(
                /*isVariableTable = */binding.rgTableType.checkedRadioButtonId == R.id.rb_table_type_variable,
                /*variableDirection = */
                if (binding.rgVariableDirection.checkedRadioButtonId == R.id.rb_variable_direction_vertical)
                    TableVariableDirection.VERTICAL
                else
                    TableVariableDirection.HORIZONTAL,
                binding.etRow.numText.toInt(),
                binding.etCol.numText.toInt()
            )
        }
        // The type group gets this listener from setViewsData, through checkWithoutCallback and
        // clearCheckWithoutCallback.
        binding.rgVariableDirection.setOnCheckedChangeListener(this)
    }

    /**
     * Collection runs in the view lifecycle scope, so it is tied to the fragment's view. Any props
     * that are not a table, null included, reset the panel to the state with no type chosen.
     */
    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeObjectProps.collect {
                if (it is TableObjectProps)
                    // The second argument is true only for the variable subtype, and it decides
                    // whether the direction section is shown.
                    setViewsData(it, it is TableVariableObjectProps)
                else
                    setViewsData(null, null)
            }
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when(radioGroup.id) {
            R.id.rg_table_type -> {
                // 仅准备插入时，可切换表格类型
                if (viewModel.activeObjectProps.value is TableObjectProps) {
                    showToast("不能切换表格类型")
                    // 恢复原状
                    binding.rgTableType.checkWithoutCallback(
                        if (viewModel.activeObjectProps.value is TableVariableObjectProps)
                            R.id.rb_table_type_variable
                        else
                            R.id.rb_table_type_normal,
                        this
                    )
                } else {
                    // With no active table, the pick only rearranges the insert controls; nothing
                    // is written to the view model until the insert button is pressed.
                    setViewsData(tableObjectProps = null , isVariableTable = checkedId == R.id.rb_table_type_variable)
                }
            }
            R.id.rg_variable_direction -> {
                // 当前为可变表格时才更新填充方向
                if (viewModel.activeObjectProps.value is TableVariableObjectProps) {
                    setProps(ObjectProps.TABLE_VARIABLE_DIRECTION,
                        if (checkedId == R.id.rb_variable_direction_horizontal)
                            TableVariableDirection.HORIZONTAL
                        else
                            TableVariableDirection.VERTICAL
                    )
                }
            }
        }
    }

    /**
     * @param tableObjectProps 从画布激活读取属性 - 已有表格类型一定已确定
     * @param isVariableTable 插入和默认创建 - 插入【可变】，需要配置【填充方向】后添加可变单元格，
     *                                     插入【正常】可配置【行列数】后直接添加
     */
    private fun setViewsData(tableObjectProps: TableObjectProps?, isVariableTable: Boolean?) {
        if (tableObjectProps != null) { // 已有表格对象
            binding.rgTableType.checkWithoutCallback(
                if (isVariableTable == true)
                    R.id.rb_table_type_variable
                else
                    R.id.rb_table_type_normal,
                this
            )
            // 可变/行列数/插入按钮
            binding.wrapperColumnRow.visibility = View.GONE
            binding.wrapperInsertButton.visibility = View.GONE
            // For an existing table only the direction section can stay visible, and only for a
            // variable table; the row/column and insert sections apply only before insertion.
            binding.wrapperVariableDirection.visibility = if (isVariableTable == true) View.VISIBLE else View.GONE
            // 不能切换表格类型
            binding.rgTableType.isEnabled = false
            // 可变表更新填充方向
            if (isVariableTable == true) {
                // Any direction other than HORIZONTAL, null included, checks the vertical button.
                binding.rgVariableDirection.checkWithoutCallback(
                    if ((tableObjectProps as? TableVariableObjectProps)?.variableDirection == TableVariableDirection.HORIZONTAL)
                        R.id.rb_variable_direction_horizontal
                    else
                        R.id.rb_variable_direction_vertical,
                    this
                )
            }
        } else { // 未创建表格对象
            // For example, true shows the direction section and the insert button, and false shows
            // the row/column section and the insert button. Null clears the type check and hides
            // all three sections, so a type must be picked before anything else appears.
            if (isVariableTable == true) {
                binding.wrapperVariableDirection.visibility = View.VISIBLE
                binding.wrapperColumnRow.visibility = View.GONE
                binding.wrapperInsertButton.visibility = View.VISIBLE
            } else if (isVariableTable == false) {
                binding.wrapperVariableDirection.visibility = View.GONE
                binding.wrapperColumnRow.visibility = View.VISIBLE
                binding.wrapperInsertButton.visibility = View.VISIBLE
            } else {
                // 未选择表格类型
                binding.rgTableType.clearCheckWithoutCallback(this)
                // 不选择时不显示后续属性，底部按钮
                binding.wrapperVariableDirection.visibility = View.GONE
                binding.wrapperColumnRow.visibility = View.GONE
                binding.wrapperInsertButton.visibility = View.GONE
            }
        }
    }

}
