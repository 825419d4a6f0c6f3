package com.pelbelio.editor.listeners

import com.pelbelio.editor.data.EditorViewState
import com.pelbelio.editor.data.Label

/**
 * The host of EditorFragment: learns the label's load state, opens the label settings, saves the
 * exported label and shows or hides its loading view.
 */
interface EditorFragmentListener {
    fun onInitLabel(state: EditorViewState)

    fun onSettingLabel(label: Label)

    fun onSaveLabel(label: Label)

    fun setLoading(isLoading: Boolean, message: String? = null)
}
