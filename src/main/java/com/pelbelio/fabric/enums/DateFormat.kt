/*
 * Holds a named date pattern plus a separate web pattern. It renders the current local time with
 * the pattern and looks up a config by either pattern.
 */
package com.pelbelio.fabric.enums

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class DateFormat(
    val title: String,
    val format: String,
    val webFormat: String,
) {

    /**
     * 包含预览效果的时间字符串
     */
    fun getCurrentTimeString(): String {
        // An invalid pattern makes ofPattern throw, so the fixed fallback text is returned
        // instead.
        return try {
            LocalDateTime.now().format(DateTimeFormatter.ofPattern(format))
        } catch (e: Exception) {
            "未知时间"
        }
    }

    companion object {
        fun fromFormatString(configs: List<DateFormat>, str: String?): DateFormat? {
            // Returns a copy rather than the list entry itself, or null when no pattern matches.
            return configs.firstOrNull{ it.format == str }?.copy()
        }

        fun fromWebFormatString(configs: List<DateFormat>, str: String?): DateFormat? {
            return configs.firstOrNull{ it.webFormat == str }?.copy()
        }
    }
}
