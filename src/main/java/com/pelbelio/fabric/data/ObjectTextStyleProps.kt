/*
 * Describes the text styling an object carries. Only textSize, textAlign, isBold and isItalic must
 * be implemented. Every other property has a fixed default getter and a setter that discards the
 * value.
 */
package com.pelbelio.fabric.data

import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextPosition
import com.pelbelio.fabric.enums.ObjectTextVAlign

interface ObjectTextStyleProps {
    var charSpacing: Float
        get() = 0f
        set(_) = Unit // optional

    var lineHeight: Float
        get() = 0f
        set(_) = Unit // optional

    var textSize: Float

    var textAlign: ObjectTextAlign
    /**
     * Unless overridden, writes are dropped and reads always return CENTER, as with the other
     * defaulted properties.
     */
    var textVAlign: ObjectTextVAlign
        get() = ObjectTextVAlign.CENTER
        set(_) = Unit

    var font: String?
        get() = null
        set(_) = Unit // optional

    var isBold: Boolean
    var isItalic: Boolean

    var isUnderline: Boolean
        get() = false
        set(_) = Unit // optional

    var isLineThrough: Boolean
        get() = false
        set(_) = Unit // optional

    var autoWrap: Boolean
        get() = true
        set(_) = Unit // optional

    /**
     * Nullable, yet the default reads NONE rather than null.
     */
    var textPosition: ObjectTextPosition?
        get() = ObjectTextPosition.NONE
        set(_) = Unit // optional
}
