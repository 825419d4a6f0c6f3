/*
 * Horizontal text alignment. Gson, through the SerializedName tags, and fromValue both read the
 * same "justify-*" strings. fromValue returns null for any other text, while value holds the short
 * name.
 */
package com.pelbelio.fabric.enums

import com.google.gson.annotations.SerializedName

enum class ObjectTextAlign(val value: String) {
    @SerializedName("justify-left")
    LEFT("left"),

    @SerializedName("justify-center")
    CENTER("center"),

    @SerializedName("justify-right")
    RIGHT("right");

    companion object {
        fun fromValue(value: String?): ObjectTextAlign? {
            return when (value) {
                "justify-left" -> LEFT
                "justify-center" -> CENTER
                "justify-right" -> RIGHT
                else -> null
            }
        }
    }
}
