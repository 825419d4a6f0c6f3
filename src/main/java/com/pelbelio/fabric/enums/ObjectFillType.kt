/*
 * Fill kinds, color or image, keyed by strings that Gson and fromValue both match.
 */
package com.pelbelio.fabric.enums

import com.google.gson.annotations.SerializedName

/**
 * @desc   : 填充类型
 */
enum class ObjectFillType(val value: String) {
    @SerializedName("color")
    COLOR("color"),
    @SerializedName("image")
    IMAGE("image");
    companion object {
        /**
         * A null or unknown string gives null.
         */
        fun fromValue(str: String?): ObjectFillType? {
            return ObjectFillType.entries.find { it.value == str }
        }
    }
}
