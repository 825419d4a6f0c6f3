/*
 * Callback that reports one chosen text variable item to its caller.
 */
package com.pelbelio.editor.ui.datapicker

import com.pelbelio.editor.data.SystemData

interface OnTextVariablesSelectedListener{
    fun onTextVariablesClicked(data: SystemData)
}
