/*
 * Object types stored in label data, each with its string value.
 */
package com.pelbelio.editor.enums

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

// 对象类型
enum class LabelObjectType(val value: String) {

    /**
     * SerializedName makes Gson read and write each constant by the same string as its value, not
     * by the constant's name.
     */
    @SerializedName("Rect")
    RECT("Rect"),

    @SerializedName("Textbox")
    TEXTBOX("Textbox"),

    @SerializedName("Image")
    IMAGE("Image"),
    @SerializedName("Path")
    PATH("Path"),

    @SerializedName("Polyline")
    POLYLINE("Polyline"),

    @SerializedName("BarCode")
    BARCODE("BarCode"),

    @SerializedName("QRCode")
    QRCODE("QRCode"),

    @SerializedName("Group")
    GROUP("Group"),

    @SerializedName("Table")
    TABLE("Table"),

    @SerializedName("TableVariable")
    TABLE_VARIABLE("TableVariable");


    companion object {
        fun isPolyline(value: String?): Boolean {
            // A null value never equals the non-null POLYLINE string, so null returns false.
            return TextUtils.equals(value, POLYLINE.value)
        }
    }
}
