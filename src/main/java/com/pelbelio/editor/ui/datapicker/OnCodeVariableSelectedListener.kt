/*
 * Callback a picker uses to report the chosen data type, the code kind, and the item, which is
 * null for fixed data.
 */
package com.pelbelio.editor.ui.datapicker

import com.pelbelio.editor.data.SystemData
import com.pelbelio.fabric.enums.ObjectDataType

interface OnCodeVariableSelectedListener {
    fun onCodeVariablesClicked(dataType: ObjectDataType, isQRCode: Boolean, data: SystemData?)
}
