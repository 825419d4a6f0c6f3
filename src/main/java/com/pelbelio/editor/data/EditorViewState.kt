/*
 * Models editor view state as idle, loading with an optional message, success, or error with a
 * required message.
 */
package com.pelbelio.editor.data

sealed class EditorViewState {
    data object Idle : EditorViewState()
    data class Loading(val message: String? = null) : EditorViewState()
    data object Success : EditorViewState()
    data class Error(val message: String) : EditorViewState()
}
