/*
 * Holds one font entry read from JSON with Gson, which maps the keys "value" and "isDefault" to
 * filename and isDefaultFonts, and checks whether its font file is in the app cache.
 */
package com.pelbelio.editor.data

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable

data class EditorFont(
    val id: Int,
    val name: String,
    @SerializedName("value")
    val filename: String?,
    val url: String?,
    val previewImage: String?,
    @SerializedName("isDefault")
    val isDefaultFonts: Boolean = false,
    val fontFamily: String?,
    var isDownload: Boolean = false // 自定义属性，默认为未下载
) : Serializable {
    /**
     * Returns false when filename is null; otherwise returns whether an entry with that name
     * exists directly under context.cacheDir.
     */
    fun isExistFontFile(context: Context): Boolean {
        return filename?.let {
        val cacheDir = File(context.cacheDir, it)
        return cacheDir.exists()
    }?:false

    }

}
