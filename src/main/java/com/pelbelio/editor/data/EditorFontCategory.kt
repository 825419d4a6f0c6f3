/*
 * Groups fonts under one category; Gson fills fonts from the JSON key "data", and fonts may be
 * null.
 */
package com.pelbelio.editor.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditorFontCategory(
    val id: Int,
    val name: String,
    val title: String,
    @SerializedName("data")
    var fonts: MutableList<EditorFont>?,
): Serializable
