/*
 * Sources an object's data can be filled from, each tied to the lowercase key that Gson reads and
 * writes.
 */
package com.pelbelio.fabric.enums

import com.google.gson.annotations.SerializedName

/**
 * 对象数据类型
 */
enum class ObjectDataType(val value: String) {
    @SerializedName("fixed")
    FIXED("fixed"), //指定固定数据值，以JSON字符串指定，单一值直接指定值
    @SerializedName("mhg-plus")
    MHG_PLUS("mhg-plus"), // plus 数据
    @SerializedName("jjw")
    JJW("jjw"), // jjw 数据
    @SerializedName("datetime")
    DATETIME("datetime"), // 系统当前时间
    @SerializedName("pdf")
    PDF("pdf"), // pdf 数据
    @SerializedName("none")
    NONE("none"), // 无指定数据/不填充数据，默认值

    ;
    companion object {
        /**
         * Finds the entry whose key equals value exactly; anything unmatched, such as "xyz" or
         * "PDF", falls back to NONE.
         */
        fun fromValue(value: String): ObjectDataType {
            return ObjectDataType.entries.find { it.value == value } ?: NONE
        }
    }
}
