/*
 * Category record from Gson; defaultCategory builds a fresh default "all" entry with a null id,
 * and toString gives only the name.
 */
package com.pelbelio.editor.data

import com.google.gson.annotations.SerializedName

data class LabelCategory(
    val id: Int?,
    val name: String,
    @SerializedName("is_default")
    val isDefault: Boolean,
) {
    companion object {
        val defaultCategory
            get() = LabelCategory(
                id = null,
                name = "全部",
                isDefault = true,
            )
    }

    override fun toString(): String = name
}
