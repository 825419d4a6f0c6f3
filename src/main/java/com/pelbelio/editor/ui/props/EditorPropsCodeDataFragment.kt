/*
 * Property panel for a QR code or barcode object. It lets the user pick whether the object's
 * content is fixed text or a variable, and which encoding format it uses. The "propsType" argument
 * sets QR or barcode mode once, in onCreateView, and the pickers and default values branch on that
 * mode. setViewsData syncs the radio group and shows either the fixed-text section or the variable
 * section. Picker choices are written back through setProps, and each picker reads the current
 * state from viewModel.activeObjectProps.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.pelbelio.editor.R
import com.pelbelio.editor.data.SystemData
import com.pelbelio.editor.databinding.FragmentEditorPropsCodeContentBinding
import com.pelbelio.editor.enums.EditorPropsType
import com.pelbelio.fabric.config.CodeConfig
import com.pelbelio.fabric.data.CodeObjectProps
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.libx.extend.checkWithoutCallback
import com.pelbelio.libx.extend.clearCheckWithoutCallback
import kotlin.properties.Delegates

/**
 * <pre>
 *     desc   : 二维码 & 条形码/文字属性面板
 * </pre>
 */
class EditorPropsCodeDataFragment : EditorPropsDataBaseFragment<FragmentEditorPropsCodeContentBinding>(), RadioGroup.OnCheckedChangeListener {

    override lateinit var propsType: EditorPropsType
    private var isQRCode by Delegates.notNull<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument, or one that is not an EditorPropsType, falls back to QR code mode.
        propsType = arguments?.getSerializable("propsType") as? EditorPropsType ?: EditorPropsType.PROPS_TYPE_QRCODE
        // Both fields are assigned before the base view is built. isQRCode is a notNull delegate,
        // so reading it any earlier throws IllegalStateException.
        isQRCode = propsType == EditorPropsType.PROPS_TYPE_QRCODE
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_editor_props_code_content
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        super.initViews()

        // This fragment is the group's listener; onCheckedChanged turns the checked view id into a
        // data type through dataTypeViewMap.
        binding.sectionDataType.rgDataType.setOnCheckedChangeListener(this)
        binding.sectionFixed.btnText.setOnClickListener { editFixedText() }
        binding.btnCodeFormat.setOnClickListener { showCodeFormatPicker() }
        binding.sectionData.btnData.setOnClickListener { showCodeVariablePicker() }

        // 日期时间类型不可选
        binding.sectionDataType.rbDataTypeDatetime.visibility = View.GONE
        // The MHG_PLUS choice is offered only when viewModel.isMhgPlusApp() returns true.
        if (viewModel.isMhgPlusApp()) {
            binding.sectionDataType.rbDataTypeMhgPlus.visibility = View.VISIBLE
        } else {
            binding.sectionDataType.rbDataTypeMhgPlus.visibility = View.GONE
        }
    }

    /**
     * 获取空白数据
     */
    override fun getDefaultValue(dataType: ObjectDataType): Pair<ObjectData, CodeFormat?> {
        // 根据特定的数据，配置对应的默认值
        val data = ObjectData(dataType)
        var format: CodeFormat? = null

        // When the active props are not CodeObjectProps, codeObj is null. FIXED content then ends
        // up null, and MHG_PLUS takes its name from getCodeDefaultVariable.
        val codeObj = viewModel.activeObjectProps.value as? CodeObjectProps
        when (dataType) {
            ObjectDataType.FIXED -> {
                // Any existing preContent wins over the format's default content.
                data.content = codeObj?.data?.preContent ?: codeObj?.format?.defaultContent
            }
            ObjectDataType.MHG_PLUS -> {
                data.dataName = codeObj?.data?.dataName ?: dataViewModel.getCodeDefaultVariable(isQRCode)?.name
                data.content = codeObj?.format?.defaultContent
            }
            else -> {
            }
        }

        // 二维码与条形码独立编辑的数据
        if (!isQRCode && dataType == ObjectDataType.MHG_PLUS) {
            // In barcode variable mode, the current format must be one of the options for this
            // data type. The check uses identity (===), not equality.
            val barcodeFormats = CodeConfig.getBarcodeOptions(dataType)
            if (barcodeFormats.none { it === codeObj?.format }) { // 非当前条码范围，需要处理变量
                // Example: if the current format is not in the list, the first option becomes the
                // format and its default content replaces data.content. first() throws
                // NoSuchElementException on an empty list.
                format = barcodeFormats.first()
                data.content = format.defaultContent
            }
        }
        // The second element stays null unless the barcode branch above chose a new format.
        return data to format
    }

    override fun getDefaultTextValue(): String? {
        return (viewModel.activeObjectProps.value as? CodeObjectProps)?.content
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, viewId: Int) {
        // Ids with no entry in the map, such as the hidden datetime button, give null, and that
        // null is passed on as is.
        val dataType = dataTypeViewMap[viewId]
        onDataTypeChanged(dataType)
    }

    /**
     * Only the fixed and MHG_PLUS buttons have entries here, so the datetime button never maps to
     * a type.
     */
    private val dataTypeViewMap = mapOf(
        R.id.rb_data_type_fix to ObjectDataType.FIXED,
        R.id.rb_data_type_mhg_plus to ObjectDataType.MHG_PLUS,
    )

    override fun setViewsData(dataType: ObjectDataType?, content: String?, data: ObjectData?, codeFormat: CodeFormat?) {
        super.setViewsData(dataType, content, data, codeFormat)
        // Reverse lookup from data type to radio id. A type with no button clears the group's
        // check instead.
        val currDataType = dataTypeViewMap.entries.firstOrNull { it.value == dataType }
        if (currDataType != null) {
            binding.sectionDataType.rgDataType.checkWithoutCallback(currDataType.key, this)
        } else {
           binding.sectionDataType.rgDataType.clearCheckWithoutCallback(this)
        }

        // With no format, the button shows a placeholder prompt.
        binding.btnCodeFormat.text = codeFormat?.title ?: "请选择编码类型"
        when(dataType) {
            ObjectDataType.FIXED -> {
                binding.sectionFixed.wrapperFixed.visibility = View.VISIBLE
                binding.sectionData.wrapperData.visibility = View.GONE
                binding.sectionFixed.btnText.text = content
            }
            ObjectDataType.MHG_PLUS -> {
                binding.sectionFixed.wrapperFixed.visibility = View.GONE
                binding.sectionData.wrapperData.visibility = View.VISIBLE

                // 根据变量，处理
                val qrcodeVariable = dataViewModel.findCodeVariable(isQRCode, data?.dataName)
                // An unknown or null dataName leaves the "请选择" placeholder on the button.
                binding.sectionData.btnData.text = qrcodeVariable?.value ?: "请选择"
            }
            else -> {
                binding.sectionFixed.wrapperFixed.visibility = View.GONE
                binding.sectionData.wrapperData.visibility = View.GONE
            }
        }
    }

    override fun checkContent(text: String): Boolean {
        // Every text is accepted, so code content is never rejected here.
        return true
    }

    /**
     * 编辑编码格式
     */
    private fun showCodeFormatPicker() {
        val optionPicker = OptionPicker(requireActivity())
        optionPicker.setTitle("请选择编码类型")

        val codeObjProps = viewModel.activeObjectProps.value as? CodeObjectProps
        val defaultFormat = codeObjProps?.format

        // QR mode uses the fixed QR list. Barcode options depend on the data type of the active
        // object's data.
        val codeOptions =  if (isQRCode) {
            CodeConfig.QRCode
        } else {
            CodeConfig.getBarcodeOptions(codeObjProps?.data?.dataType)
        }

        optionPicker.setData(codeOptions)

        // 默认位置
        val defaultPosition = if (isQRCode) {
            CodeConfig.getQRCodePosition(defaultFormat)
        } else {
            CodeConfig.getBarcodePosition(defaultFormat)
        }

        // A negative position means the current format was not found, so the picker keeps its own
        // default selection.
        if (defaultPosition >= 0) {
            optionPicker.setDefaultPosition(defaultPosition)
        }

        // The picked item itself is stored as the CODE_FORMAT value.
        optionPicker.setOnOptionPickedListener { position, item ->
            setProps(ObjectProps.CODE_FORMAT, item)
        }
        optionPicker.show()
    }


    /**
     * 编辑二维码/条码变量
     */
    private fun showCodeVariablePicker() {
        val timePatternPicker = OptionPicker(requireActivity())
        timePatternPicker.setTitle(if (isQRCode) "请选择二维码变量" else "请选条码变量数据")
        timePatternPicker.setData(if (isQRCode) {
            dataViewModel.qrcodeVariableData.value
        } else {
            dataViewModel.barcodeVariableData.value
        })
        // At first this holds the current variable name, used only to preselect it in the list.
        var defaultVariable = (viewModel.activeObjectProps.value as? CodeObjectProps)?.data?.dataName
        dataViewModel.findCodeVariableIndex(isQRCode, defaultVariable)?.also {
            timePatternPicker.setDefaultPosition(it)
        }

        timePatternPicker.setOnOptionPickedListener { position, item ->
            defaultVariable = ((viewModel.activeObjectProps.value as? CodeObjectProps)?.format)?.defaultContent
            (item as? SystemData)?.also {
                // Items that are not SystemData are ignored, and nothing is set.
                setProps(ObjectProps.OBJECT_DATA, ObjectData(ObjectDataType.MHG_PLUS, defaultVariable, it.name))
            }
        }
        timePatternPicker.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): EditorPropsCodeDataFragment {
            val fragment = EditorPropsCodeDataFragment()
            // args may be null, in which case onCreateView falls back to QR code mode.
            fragment.arguments = args
            return fragment
        }
    }
}
