/*
 * Lets the user choose the error correction level of a QR code object from a radio group. Each
 * radio button id maps to a QRCodeErrorLevel. A checked change is passed to setProps. The
 * collector of activeObjectProps checks the button that matches the active code's level. It uses
 * checkWithoutCallback, so syncing from the model does not send the level straight back.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsQrcodeStyleBinding
import com.pelbelio.fabric.data.QRCodeObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.QRCodeErrorLevel
import com.pelbelio.libx.extend.checkWithoutCallback
import kotlinx.coroutines.launch

/**
 * [EditorPropsQRCodeStyleFragment] 二维码对象对应的样式设置
 */
class EditorPropsQRCodeStyleFragment :
    EditorPropsBaseFragment<FragmentEditorPropsQrcodeStyleBinding>(),
    RadioGroup.OnCheckedChangeListener {

    /**
     * The map is read in both directions: by key in onCheckedChanged, and by searching its values
     * in the collector.
     */
    private val errorLevelMap = mapOf(
        R.id.rb_error_level_7 to QRCodeErrorLevel.L,
        R.id.rb_error_level_15 to QRCodeErrorLevel.M,
        R.id.rb_error_level_25 to QRCodeErrorLevel.Q,
        R.id.rb_error_level_30 to QRCodeErrorLevel.H,
    )

    override fun getLayoutId() = R.layout.fragment_editor_props_qrcode_style

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        binding.rgErrorLevel.setOnCheckedChangeListener(this)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeObjectProps.collect {
                if (it is QRCodeObjectProps) {
                    // If no entry matches the object's errorLevel, for example when it is null,
                    // the 25 button (Q) is checked instead.
                    binding.rgErrorLevel.checkWithoutCallback(
                        errorLevelMap.entries.find { it2 ->
                            it2.value == it.errorLevel
                        }?.key ?: R.id.rb_error_level_25, this@EditorPropsQRCodeStyleFragment
                    )
                }
            }
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, viewId: Int) {
        // Ids missing from the map are ignored, including the -1 that RadioGroup reports when the
        // selection is cleared.
        errorLevelMap[viewId]?.let {
            setProps(ObjectProps.QRCODE_ERROR_LEVEL, it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null) = EditorPropsQRCodeStyleFragment().apply {
            arguments = args
        }
    }
}
