/*
 * Table sizing modes, parsed either by Gson through the SerializedName tags or by fromValue.
 */
package com.pelbelio.fabric.enums

import com.google.gson.annotations.SerializedName

/**
 * 固定类型，即固定列宽和行高，元素位置不可变。
 * 可变类型，会根据元素内容自动调整大小。
 */
enum class TableType(val value: String) {
    @SerializedName("normal")
    NORMAL("normal"),

    @SerializedName("variable")
    VARIABLE("variable"),
    ;

    companion object {
        fun fromValue(typeStr: String?): TableType {
            // Only "variable" gives VARIABLE; null or any other string falls back to NORMAL.
            return when (typeStr) {
                VARIABLE.value -> VARIABLE
                else -> NORMAL
            }
        }
    }
}
