package com.pelbelio.editor.data

data class SystemDataCategory(
    val id: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val data: List<SystemData>? = null
) {
    /**
     * Shows title, or an empty string when title is null.
     */
    override fun toString(): String {
        return title ?: ""
    }
}
