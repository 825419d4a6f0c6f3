/*
 * Serializable group of SystemData entries, displayed by its title, or an empty string when title
 * is null.
 */
package com.pelbelio.editor.data

import java.io.Serializable

data class SystemDataCategory(
    val id: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val data: List<SystemData>? = null
) : Serializable {
    override fun toString(): String {
        return title ?: ""
    }
}
