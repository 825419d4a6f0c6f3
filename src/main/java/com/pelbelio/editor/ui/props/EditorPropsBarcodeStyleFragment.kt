/*
 * Barcode text style panel. Seek bars, bold and italic toggles, color buttons and two radio groups
 * turn user input into setProps calls keyed by ObjectProps. BarcodeStyleFlowCollector carries the
 * view model's active object props back into the same widgets. The two id-to-enum maps are shared
 * with the collector, so both directions agree on which radio button stands for which alignment or
 * position. Collection is launched at the end of initViews, after every listener is installed, and
 * lasts for the view lifecycle.
 */
package com.pelbelio.editor.ui.props

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.lifecycle.lifecycleScope

import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsBarcodeStyleBinding
import com.pelbelio.editor.utils.LabelDataParser
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextPosition
import com.pelbelio.fabric.enums.PropsEventStatus
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import kotlinx.coroutines.launch

class EditorPropsBarcodeStyleFragment : EditorPropsBaseFragment<FragmentEditorPropsBarcodeStyleBinding>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null) = EditorPropsBarcodeStyleFragment().apply { arguments = args }
    }

    /**
     * These pair radio button ids with enums, and BarcodeStyleFlowCollector searches them by
     * value. A new option needs an entry here as well as a button in the layout.
     */
    internal val positionMap = mapOf(R.id.rb_text_position_top to ObjectTextPosition.TOP, R.id.rb_text_position_none to ObjectTextPosition.NONE, R.id.rb_text_position_bottom to ObjectTextPosition.BOTTOM)
    internal val alignMap = mapOf(R.id.rb_text_align_left to ObjectTextAlign.LEFT, R.id.rb_text_align_center to ObjectTextAlign.CENTER, R.id.rb_text_align_right to ObjectTextAlign.RIGHT)

    override fun getLayoutId() = R.layout.fragment_editor_props_barcode_style

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        binding.seekbarTextSize.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    // Only user drags send ING updates, so progress set by the collector is not
                    // echoed back. progressFloat keeps fractional positions for the text size
                    // conversion.
                    setProps(ObjectProps.TEXT_SIZE, LabelDataParser.reverseFabricTextSize(seekParams.progressFloat), PropsEventStatus.ING)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                // Touch start and touch stop send BEGIN and END with no value, which brackets the
                // ING updates of a single drag.
                setProps(ObjectProps.TEXT_SIZE, null, PropsEventStatus.BEGIN)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.TEXT_SIZE, null, PropsEventStatus.END)
            }
        })

        binding.seekbarPadding.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    // Padding sends the integer progress as a float with no unit conversion,
                    // unlike text size.
                    setProps(ObjectProps.TEXT_PADDING, seekParams.progress.toFloat(), PropsEventStatus.ING)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.TEXT_PADDING, null, PropsEventStatus.BEGIN)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.TEXT_PADDING, null, PropsEventStatus.END)
            }
        })

        binding.btnBold.setOnClickListener(this)
        binding.btnItalic.setOnClickListener(this)
        binding.btnColorBlack.setOnClickListener(this)
        binding.btnColorRed.setOnClickListener(this)

        binding.rgTextAlign.setOnCheckedChangeListener(this)
        binding.rgTextPosition.setOnCheckedChangeListener(this)

        // Collection lasts as long as the fragment's view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission of activeObjectProps refreshes the widgets through the collector.
            viewModel.activeObjectProps.collect(BarcodeStyleFlowCollector(this@EditorPropsBarcodeStyleFragment))
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The toggle sends the inverse of the current selection. isSelected itself is only
            // updated when the collector receives the resulting props.
            R.id.btn_bold -> setProps(ObjectProps.TEXT_STYLE_BOLD, !binding.btnBold.isSelected)
            R.id.btn_italic -> setProps(ObjectProps.TEXT_STYLE_ITALIC, !binding.btnItalic.isSelected)
            R.id.btn_color_black -> setProps(ObjectProps.COLOR, Color.BLACK)
            R.id.btn_color_red -> setProps(ObjectProps.COLOR, Color.RED)
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, viewId: Int) {
        when (viewId) {
            // Both radio groups share this listener, so the branch is chosen by button id. A
            // cleared group reports -1, which matches neither branch and sends nothing.
            R.id.rb_text_align_left, R.id.rb_text_align_center, R.id.rb_text_align_right -> setProps(ObjectProps.TEXT_ALIGN, alignMap[viewId])
            R.id.rb_text_position_top, R.id.rb_text_position_none, R.id.rb_text_position_bottom -> setProps(ObjectProps.TEXT_POSITION, positionMap[viewId])
        }
    }
}
