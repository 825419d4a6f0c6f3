/*
 * Pushes the view model's active object props into the barcode style panel's widgets on each
 * emission. Values that are not BarcodeObjectProps, null included, leave the widgets untouched.
 * Missing fields fall back to zero, false, left alignment or bottom position.
 */
package com.pelbelio.editor.ui.props

import com.pelbelio.editor.R
import com.pelbelio.editor.utils.LabelDataParser
import com.pelbelio.fabric.data.BarcodeObjectProps
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.libx.extend.checkWithoutCallback

import kotlinx.coroutines.flow.FlowCollector

internal class BarcodeStyleFlowCollector(private val fragment: EditorPropsBarcodeStyleFragment) : FlowCollector<FabricObjectProps?> {
    override suspend fun emit(value: FabricObjectProps?) {
        if (value is BarcodeObjectProps) {
            // Text size is converted by LabelDataParser into seek bar units; the fragment converts
            // back with reverseFabricTextSize.
            fragment.binding.seekbarTextSize.setProgress(LabelDataParser.parseFabricTextSize(value.textSize ?: 0f))
            fragment.binding.seekbarPadding.setProgress(value.textPadding ?: 0f)

            fragment.binding.btnBold.isSelected = value.isBold ?: false
            fragment.binding.btnItalic.isSelected = value.isItalic ?: false

            // A reverse lookup in the fragment's id-to-enum map picks the button whose enum equals
            // the model value, and the fragment is passed in as the group's listener.
            fragment.binding.rgTextAlign.checkWithoutCallback(fragment.alignMap.entries.find { it.value == value.textAlign }?.key ?: R.id.rb_text_align_left, fragment)
            fragment.binding.rgTextPosition.checkWithoutCallback(fragment.positionMap.entries.find { it.value == value.textPosition }?.key ?: R.id.rb_text_position_bottom, fragment)
        }
    }
}
