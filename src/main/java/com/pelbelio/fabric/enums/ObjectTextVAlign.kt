/*
 * Vertical text alignment. Gson, through the SerializedName tags, and fromValue both read the same
 * "justify-*" strings. fromValue returns null for any other text, while value holds the short
 * name.
 */
package com.pelbelio.fabric.enums

import com.google.gson.annotations.SerializedName

enum class ObjectTextVAlign(val value: String) {
    @SerializedName("justify-top")
    TOP("top"),

    @SerializedName("justify-center")
    CENTER("center"),

    @SerializedName("justify-bottom")
    BOTTOM("bottom");

    companion object {
        fun fromValue(value: String?): ObjectTextVAlign? {
            return when (value) {
                "justify-top" -> TOP
                "justify-center" -> CENTER
                "justify-bottom" -> BOTTOM
                else -> null
            }
        }
    }
}
