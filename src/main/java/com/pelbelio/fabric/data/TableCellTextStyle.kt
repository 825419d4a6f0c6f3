/*
 * Holds a table cell's text formatting with every field nullable, so one instance can serve as a
 * complete style or as a partial patch. genEmptyInstance builds an all-null patch, and
 * copyNonNullFrom lays such a patch over an existing style.
 */
package com.pelbelio.fabric.data

import android.graphics.Color
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextVAlign

/**
 * Defaults form a complete style: size 20, black, centred both ways, no decorations.
 */
data class TableCellTextStyle(
    var fontSize: Float? = 20f,
    var textColor: Int? = Color.BLACK,
    var textAlign: ObjectTextAlign? = ObjectTextAlign.CENTER,
    var textVAlign: ObjectTextVAlign? = ObjectTextVAlign.CENTER,
    var fontFamily: String? = null,
    var isItalic: Boolean? = false,
    var isBold: Boolean? = false,
    var isUnderline: Boolean? = false,
    var isLineThrough: Boolean? = false
) {

    companion object {
        fun genEmptyInstance(): TableCellTextStyle {
            return TableCellTextStyle(null, null, null, null, null, null, null, null, null)
        }
    }

    /**
     * A null in source means keep the current value; e.g. a source with only isBold = true sets
     * bold and leaves the other eight fields untouched.
     */
    fun copyNonNullFrom(source: TableCellTextStyle) {
        source.fontSize?.let { fontSize = source.fontSize }
        source.textColor?.let { textColor = source.textColor }
        source.textAlign?.let { textAlign = source.textAlign }
        source.textVAlign?.let { textVAlign = source.textVAlign }
        source.fontFamily?.let { fontFamily = source.fontFamily }
        source.isItalic?.let { isItalic = source.isItalic }
        source.isBold?.let { isBold = source.isBold }
        source.isUnderline?.let { isUnderline = source.isUnderline }
        source.isLineThrough?.let { isLineThrough = source.isLineThrough }
    }
}
