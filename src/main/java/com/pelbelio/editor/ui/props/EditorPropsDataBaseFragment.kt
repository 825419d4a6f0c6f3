/*
 * Provides the shared data logic for property panels that edit text, QR code and barcode objects.
 * initData asks the activity-wide SystemDataViewModel to load variable data matching propsType.
 * observeViewModel then forwards the active object's content, data and code format to setViewsData
 * when the object's kind matches propsType, and clears the views otherwise. User actions come back
 * through onDataTypeChanged, editFixedText and showDateFormatPicker. These update the active
 * object through setProps or, when no matching object is active, create a new one from the
 * subclass's defaults.
 */
package com.pelbelio.editor.ui.props

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.lxj.xpopup.XPopup
import com.pelbelio.editor.config.objectDateFormatConfig
import com.pelbelio.editor.dialog.EditorPropsTextContentDialog
import com.pelbelio.editor.enums.EditorPropsType
import com.pelbelio.editor.viewmodel.SystemDataViewModel
import com.pelbelio.fabric.data.BarcodeObjectProps
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.data.ObjectDataProps
import com.pelbelio.fabric.data.QRCodeObjectProps
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.DateFormat
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class EditorPropsDataBaseFragment<T : ViewDataBinding> : EditorPropsBaseFragment<T>() {

    /**
     * Scoped to the activity, so each props fragment of that activity shares one instance.
     */
    protected val dataViewModel: SystemDataViewModel by activityViewModels()

    abstract var propsType: EditorPropsType

    /**
     * The optional code format is written before the data type in onDataTypeChanged and is passed
     * along when an object is created.
     */
    abstract fun getDefaultValue(dataType: ObjectDataType): Pair<ObjectData, CodeFormat?>

    abstract fun getDefaultTextValue(): String?

    abstract fun checkContent(text: String): Boolean

    override fun observeViewModel() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeObjectProps.collect {
                Timber.d("EditorPropsContentFragment 前端检测到 activeObjectProps 变化.... $it")
                // isSameProps reads the flow's current value rather than the collected one, so
                // both checks must agree before the views are filled.
                if (it is ObjectDataProps && isSameProps()) {
                    when (it) {
                        is TextObjectProps -> setViewsData(it.data?.dataType, it.content, it.data)
                        is QRCodeObjectProps -> setViewsData(it.data?.dataType, it.content, it.data, it.format)
                        is BarcodeObjectProps -> setViewsData(it.data?.dataType, it.content, it.data, it.format)
                    }
                } else {
                    // Reached when nothing is active, when the props carry no object data, or when
                    // they belong to another object kind, so the panel resets.
                    setViewsData(null)
                }
            }
        }
    }

    override fun initData() {
        // Barcode and QR both use loadCodeVariableData, with the flag true only for QR; any other
        // type loads nothing.
        when (propsType) {
            EditorPropsType.PROPS_TYPE_TEXT -> {
                dataViewModel.loadTextVariableData()
            }

            EditorPropsType.PROPS_TYPE_BARCODE -> {
                dataViewModel.loadCodeVariableData(false)
            }

            EditorPropsType.PROPS_TYPE_QRCODE -> {
                dataViewModel.loadCodeVariableData(true)
            }

            else -> {}
        }
    }

    override fun initViews() {

    }

    // No active object counts as matching; otherwise the props class must fit the fragment's type
    private fun isSameProps(): Boolean {
        return viewModel.activeObjectProps.value == null ||
                ((propsType == EditorPropsType.PROPS_TYPE_TEXT && viewModel.activeObjectProps.value is TextObjectProps)
                        || (propsType == EditorPropsType.PROPS_TYPE_QRCODE && viewModel.activeObjectProps.value is QRCodeObjectProps)
                        || (propsType == EditorPropsType.PROPS_TYPE_BARCODE && viewModel.activeObjectProps.value is BarcodeObjectProps))
    }

    /**
     * The base version only logs; subclasses override it, and a call with just a null type asks
     * them to clear their views.
     */
    protected open fun setViewsData(
        dataType: ObjectDataType?,
        content: String? = null,
        data: ObjectData? = null,
        codeFormat: CodeFormat? = null
    ) {
        Timber.d("setViewsData --> $dataType, content: $content, data: $data, codeFormat: $codeFormat")
    }

    protected fun onDataTypeChanged(dataType: ObjectDataType?) {
        // A null type is ignored.
        if (dataType != null) {
            val default = getDefaultValue(dataType)
            // For example, picking a type while a matching QR code is active writes its default
            // format with PropsEventStatus.NONE, then the type paired with the default data. With
            // nothing active, or a different kind active, the same defaults build a new object.
            if (viewModel.activeObjectProps.value != null && isSameProps()) {
                if (default.second != null) {
                    setProps(ObjectProps.CODE_FORMAT, default.second, PropsEventStatus.NONE)
                }
                setProps(ObjectProps.OBJECT_DATA_TYPE, Pair(dataType, default.first))
            } else {
                createObject(default.first, default.second)
            }
        }
    }

    protected fun editFixedText() {
        val text = getDefaultTextValue()
        // The dialog is seeded with the current default text, except the placeholder value, which
        // becomes null so the field starts empty. Only onFinished acts; the other callbacks are
        // ignored.
        XPopup.Builder(context).autoOpenSoftInput(true)
            .asCustom(
                EditorPropsTextContentDialog(
                    requireContext(),
                    object : EditorPropsTextContentDialog.OnTextChangedListener {
                        override fun onDigitChanged(number: Long) {}
                        override fun onTextChanged(text: String) {}
                        override fun onFinished(text: String) {
                            onConfirmText(text)
                        }

                        override fun onDigitFinished(number: Long) {}

                    }, text.takeUnless { it == "请输入文本" })
            ).show()
    }

    private fun onConfirmText(text: String) {
        // Text is stored as FIXED data only if the subclass's checkContent accepts it; otherwise a
        // toast appears and the props stay unchanged.
        if (checkContent(text)) {
            setProps(ObjectProps.OBJECT_DATA, ObjectData(ObjectDataType.FIXED, text))
        } else {
            showToast("请输入正确的内容")
        }
    }

    protected fun showDateFormatPicker(defaultFormat: DateFormat?) {
        val picker: OptionPicker = OptionPicker(requireActivity())
        picker.setTitle("请选择时间日期格式")
        // Options follow objectDateFormatConfig order, so the picked index maps straight back into
        // the same list.
        picker.setData(objectDateFormatConfig.map { it.title })
        if (defaultFormat != null) {
            // Formats are matched by their format string; with no match the index is -1 and the
            // picker keeps its own default.
            val index = objectDateFormatConfig.indexOfFirst { it.format == defaultFormat.format }
            if (index >= 0) {
                picker.setDefaultPosition(index)
            }
        }
        picker.setOnOptionPickedListener { index, _ ->
            setProps(
                ObjectProps.OBJECT_DATA, ObjectData(
                    dataType = ObjectDataType.DATETIME,
                    dateFormat = objectDateFormatConfig[index]
                )
            )
        }
        picker.show()
    }

    private fun createObject(data: ObjectData, format: CodeFormat?) {
        // The format may be null, as for text objects.
        val props = mutableMapOf<ObjectProps, Any?>(
            Pair(ObjectProps.CONTENT, data.content),
            Pair(ObjectProps.CODE_FORMAT, format),
            Pair(ObjectProps.OBJECT_DATA, data),
        )

        // Any type other than barcode or QR, including other props types, creates a text object.
        val type = when (propsType) {
            EditorPropsType.PROPS_TYPE_BARCODE -> {
                "barcode"
            }

            EditorPropsType.PROPS_TYPE_QRCODE -> {
                "qrcode"
            }

            else -> "text"
        }
        viewModel.createObject(type, props)
    }
}
