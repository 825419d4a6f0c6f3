/*
 * Serializable data entry whose string form is its value; an id of -1 marks fixed data, which both
 * factories build.
 */
package com.pelbelio.editor.data

import java.io.Serializable

data class SystemData(
    val id: Int? = null,
    val name: String? = null,
    val value: String? = null,
    val config: String? = null
) : Serializable {
    /**
     * True only when id is exactly -1, so a null id gives false.
     */
    fun isFixedDataType(): Boolean {
        return id != null && id == -1
    }

    override fun toString(): String {
        return value  ?: ""
    }

    companion object {
        /**
         * Both factories set id to -1 so isFixedDataType() returns true, with name holding sample
         * content.
         */
        fun makeQRCodeFixedData(): SystemData {
            return SystemData(
                id = -1,
                name = "https://www.labelmaker.example",
                value = "固定数据"
            )
        }

        fun makeBarcodeFixedData(): SystemData {
            return SystemData(
                id = -1,
                name = "12345678901",
                value = "固定数据"
            )
        }
    }
}
