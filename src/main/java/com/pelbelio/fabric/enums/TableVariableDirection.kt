/*
 * The direction in which a variable table adjusts its sizes, parsed either by Gson through the
 * SerializedName tags or by fromValue.
 */
package com.pelbelio.fabric.enums

import com.google.gson.annotations.SerializedName

// 自动调整的表格的调整方向：横向调整（指不同列的列宽），竖向调整（不同行的行高）
enum class TableVariableDirection(val value: String) {
    @SerializedName("horizontal")
    HORIZONTAL("horizontal"),

    @SerializedName("vertical")
    VERTICAL("vertical"),
    ;

    companion object {
        fun fromValue(typeStr: String?): TableVariableDirection {
            return when (typeStr) {
                // Only "horizontal" gives HORIZONTAL; null or anything else falls back to
                // VERTICAL.
                HORIZONTAL.value -> HORIZONTAL
                else -> VERTICAL
            }
        }
    }
}
