/*
 * Describes one font and loads it as a Typeface from a file of that name in the app cache
 * directory; the companion picks a font from a list by its fontFamily.
 */
package com.pelbelio.fabric.data

import android.content.Context
import android.graphics.Typeface
import java.io.File

data class FabricFont(
    val id: Int,
    val name: String,
    val filename: String? = null,
    val url: String? = null,
    val previewImage: String? = null,
    val fontFamily: String? = null,
    val isDefault: Boolean = false,
) {
    private fun isExistFontFile(context: Context): Boolean {
        return filename?.let { File(context.cacheDir, it) }?.exists() ?: false
    }

    private fun getFontPath(context: Context): File? {
        return filename?.let { File(context.cacheDir, it) }
    }

    fun loadFont(context: Context): Typeface? {
        // 判断文件是否存在
        return if (isExistFontFile(context)) {
            // 加载字体文件
            getFontPath(context)?.let { Typeface.createFromFile(it) }
        } else {
            // A null filename or a file not yet in the cache gives null.
            null
        };
    }

    companion object {
        fun parseFontFromFontFamily(
            fonts: List<FabricFont>?,
            fontFamily: String?
        ): FabricFont? {
            return fonts?.find {
                // Takes the first match; a null fontFamily matches the first font whose fontFamily
                // is also null.
                it.fontFamily == fontFamily
            }
        }
    }
}
