/*
 * Edits where a text object's content comes from: a fixed string, a date/time format, or a
 * MHG_PLUS variable picked from a two-level category and item list. A radio group picks the data
 * type, and its id maps through dataTypeViewMap to an ObjectDataType handed to onDataTypeChanged.
 * setViewsData does the reverse: it checks the matching button and shows only the section for that
 * type. The pickers write their choice back through setProps as OBJECT_DATA. getDefaultValue
 * builds a starting ObjectData for a type, preferring fields already on the active
 * TextObjectProps.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.annotation.IdRes
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.pelbelio.editor.R
import com.pelbelio.editor.config.objectDateFormatConfig
import com.pelbelio.editor.data.SystemData
import com.pelbelio.editor.databinding.FragmentEditorPropsTextContentBinding
import com.pelbelio.editor.enums.EditorPropsType
import com.pelbelio.editor.ui.datapicker.TextVariablePickerProvider
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.libx.extend.checkWithoutCallback
import com.pelbelio.libx.extend.clearCheckWithoutCallback
import timber.log.Timber

class EditorPropsTextDataFragment : EditorPropsDataBaseFragment<FragmentEditorPropsTextContentBinding>(), RadioGroup.OnCheckedChangeListener {

    override fun getLayoutId(): Int = R.layout.fragment_editor_props_text_content

    override var propsType: EditorPropsType = EditorPropsType.PROPS_TYPE_TEXT

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        binding.sectionFixed.btnText.setOnClickListener {
            editFixedText()
        }
        binding.sectionDate.btnDateFormat.setOnClickListener {
            showDateFormatPicker((viewModel.activeObjectProps.value as? TextObjectProps)?.data?.dateFormat)
        }
        binding.sectionTextVariable.btnData.setOnClickListener {
            showTextVariablePicker()
        }
        binding.sectionTextVariable.btnDataCategory.setOnClickListener {
            showTextVariablePicker()
        }
        binding.sectionDataType.rgDataType.setOnCheckedChangeListener(this)
        // The MHG_PLUS button appears only when viewModel.isMhgPlusApp() is true, and GONE hides
        // it without leaving space in the group.
        if (viewModel.isMhgPlusApp()) {
            binding.sectionDataType.rbDataTypeMhgPlus.visibility = View.VISIBLE
        } else {
            binding.sectionDataType.rbDataTypeMhgPlus.visibility = View.GONE
        }
    }

    /**
     * Used both ways: onCheckedChanged looks up by id, and setViewsData searches by value. Any
     * ObjectDataType without an entry has no button, so the group is left unchecked for it.
     */
    private val dataTypeViewMap = mapOf(
        R.id.rb_data_type_fix to ObjectDataType.FIXED,
        R.id.rb_data_type_mhg_plus to ObjectDataType.MHG_PLUS,
        R.id.rb_data_type_datetime to ObjectDataType.DATETIME
    )

    /**
     * An id missing from the map gives null, which is passed to onDataTypeChanged unchanged.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, @IdRes viewId: Int) {
        onDataTypeChanged(dataTypeViewMap[viewId])
    }

    private fun showTextVariablePicker() {
        LinkagePicker(requireActivity()).apply {
            setTitle("请选择变量数据")
            setData(TextVariablePickerProvider(dataViewModel.textVariableData.value))

            (viewModel.activeObjectProps.value as? TextObjectProps)?.data?.dataName?.apply {
                dataViewModel.mapTextVariableTextDataIndex((viewModel.activeObjectProps.value as? TextObjectProps)?.data?.dataName)
                    ?.apply {
                        setDefaultValue(this.first, this.second, 0)
                    }
            }
            // Only the second wheel's item is used. If it is a SystemData, its value and name go,
            // in that order, into a new MHG_PLUS ObjectData. Any other pick is only logged.
            setOnLinkagePickedListener { first, second, _ ->
                Timber.d("pick data, first: ${first}, second: ${second}")
                (second as? SystemData)?.apply {
                    setProps(
                        ObjectProps.OBJECT_DATA, ObjectData(
                            ObjectDataType.MHG_PLUS,
                            this.value, this.name
                        )
                    )
                }
            }
        }.show()
    }

    override fun setViewsData(
        dataType: ObjectDataType?,
        content: String?,
        data: ObjectData?,
        codeFormat: CodeFormat?
    ) {
        super.setViewsData(dataType, content, data, codeFormat)
        // The button whose mapped type equals dataType is checked through checkWithoutCallback,
        // with this fragment as the listener. A null or unmapped type clears the group through the
        // matching clear helper instead.
        dataTypeViewMap.entries.firstOrNull { it.value == dataType }
            ?.apply {
                binding.sectionDataType.rgDataType.checkWithoutCallback(this.key, this@EditorPropsTextDataFragment)
            } ?: binding.sectionDataType.rgDataType.clearCheckWithoutCallback(this@EditorPropsTextDataFragment)

        // Exactly one section is visible for each mapped type, and any other value, null included,
        // hides all three.
        when (dataType) {
            ObjectDataType.FIXED -> {
                binding.sectionFixed.wrapperFixed.visibility = View.VISIBLE
                binding.sectionDate.wrapperDate.visibility = View.GONE
                binding.sectionTextVariable.wrapperTextVariable.visibility = View.GONE
                binding.sectionFixed.btnText.text = content
            }
            ObjectDataType.MHG_PLUS -> {
                binding.sectionFixed.wrapperFixed.visibility = View.GONE
                binding.sectionDate.wrapperDate.visibility = View.GONE
                binding.sectionTextVariable.wrapperTextVariable.visibility = View.VISIBLE

                // The lookup returns a category and item pair for the stored dataName. If the pair
                // or either part is null, that button shows the placeholder text.
                val textVariable = dataViewModel.mapTextVariableTextDataWithCategory(data?.dataName)
                binding.sectionTextVariable.btnDataCategory.text = textVariable?.first ?: "请选择"
                binding.sectionTextVariable.btnData.text = textVariable?.second ?: "请选择"
            }
            ObjectDataType.DATETIME -> {
                binding.sectionFixed.wrapperFixed.visibility = View.GONE
                binding.sectionDate.wrapperDate.visibility = View.VISIBLE
                binding.sectionTextVariable.wrapperTextVariable.visibility = View.GONE
                // The button shows the format's title, or the placeholder when no format is set.
                binding.sectionDate.btnDateFormat.text = data?.dateFormat?.title ?: "请选择"
            }
            else -> {
                binding.sectionFixed.wrapperFixed.visibility = View.GONE
                binding.sectionDate.wrapperDate.visibility = View.GONE
                binding.sectionTextVariable.wrapperTextVariable.visibility = View.GONE
            }
        }
    }

    /**
     * Returns a fresh ObjectData for dataType, seeded from the active object's existing data where
     * present. The CodeFormat half is always null here. Example: switching to DATETIME on an
     * object with no dateFormat takes copy() of the first objectDateFormatConfig entry rather than
     * the entry itself.
     */
    override fun getDefaultValue(dataType: ObjectDataType): Pair<ObjectData, CodeFormat?> {
        val data = ObjectData(dataType)
        val props = (viewModel.activeObjectProps.value as? TextObjectProps)
        when (dataType) {
            ObjectDataType.FIXED -> {
                data.content = props?.data?.preContent ?: "请输入文字"
            }
            ObjectDataType.MHG_PLUS -> {
                val dataValue = dataViewModel.getTextVariableData(props?.data?.dataName, true)
                // A dataName already on the props wins, and the looked-up entry's name is used
                // only when props has none. content always comes from the lookup, so it is null
                // when the lookup finds nothing.
                data.dataName = props?.data?.dataName ?: dataValue?.name
                data.content = dataValue?.value
            }
            ObjectDataType.DATETIME -> {
                data.dateFormat = props?.data?.dateFormat ?: objectDateFormatConfig.first().copy()
            }
            else -> {}
        }
        return Pair(data, null)
    }

    /**
     * Null when the active props are not TextObjectProps.
     */
    override fun getDefaultTextValue(): String? = (viewModel.activeObjectProps.value as? TextObjectProps)?.content

    /**
     * Every string passes this check.
     */
    override fun checkContent(text: String): Boolean = true

    companion object {
        /**
         * args is stored as given, so a null leaves the fragment with no arguments.
         */
        @JvmStatic
        fun newInstance(args: Bundle? = null) =
            EditorPropsTextDataFragment().apply {
                arguments = args
            }
    }
}
