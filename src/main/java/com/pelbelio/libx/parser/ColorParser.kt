package com.pelbelio.libx.parser

import android.graphics.Color
import java.util.Locale

/**
 * Label colours are written as CSS "rgba(r, g, b, a)" strings, alpha from 0 to 1.
 */
object ColorParser {

    private val RGBA = Regex("""rgba?\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*(?:,\s*([\d.]+)\s*)?\)""")

    fun parseColorIntToRGBA(color: Int?): String? {
        color ?: return null
        val alpha = String.format(Locale.US, "%.3f", Color.alpha(color) / 255f).trimEnd('0').trimEnd('.')
        return "rgba(${Color.red(color)}, ${Color.green(color)}, ${Color.blue(color)}, $alpha)"
    }

    /**
     * Reads "rgba(...)", "rgb(...)" or "#RRGGBB" / "#AARRGGBB"; null for empty or invalid input.
     */
    fun parseColorStringToInt(color: String?): Int? {
        val text = color?.trim()?.lowercase(Locale.US)
        if (text.isNullOrEmpty()) return null
        RGBA.matchEntire(text)?.let { match ->
            val (r, g, b) = match.groupValues.drop(1).take(3).map { it.toInt() }
            val a = match.groupValues[4].ifEmpty { "1" }.toFloatOrNull() ?: return null
            if (listOf(r, g, b).any { it > 255 } || a > 1f) return null
            return Color.argb(Math.round(a * 255), r, g, b)
        }
        return try {
            Color.parseColor(text)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
