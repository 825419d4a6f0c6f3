/*
 * Pairs an EditorMenuType with an Int icon value, and both are required.
 */
package com.pelbelio.editor.data

import com.pelbelio.editor.enums.EditorMenuType

data class EditorMenu(
    val icon: Int,
    val type: EditorMenuType,
)
