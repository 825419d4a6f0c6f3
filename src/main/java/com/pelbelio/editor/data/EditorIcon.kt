/*
 * Icon record whose fields are all optional and default to null.
 */
package com.pelbelio.editor.data

data class EditorIcon(
    val id: Int? = null,
    var name: String? = null,
    var url: String? = null,
)
