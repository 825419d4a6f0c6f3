/*
 * Image scaling modes, fit keeping proportions or stretch, keyed by Gson strings.
 */
package com.pelbelio.fabric.enums

import com.google.gson.annotations.SerializedName

/**
 * @desc   : 图片拉伸类型
 */
enum class ObjectImageScaleType(val value: String) {
    @SerializedName("fit")
    FIT("fit"),//等比缩放
    @SerializedName("stretch")
    STRETCH("stretch");//拉伸

    companion object {
        /**
         * Returns null when value is null or matches no key.
         */
        fun fromValue(value: String?): ObjectImageScaleType? {
            return ObjectImageScaleType.entries.find { it.value == value }
        }
    }
}
