/*
 * Lists the supported barcode and QR formats. Each entry pairs a ZXing BarcodeFormat with a
 * display title and an ID string, and that ID is also its Gson name. Lookups go by format, title
 * or ID and return the first match or null. Because toString returns the title, lists of entries
 * display their titles.
 */
package com.pelbelio.fabric.enums

import com.google.gson.annotations.SerializedName
import com.google.zxing.BarcodeFormat

enum class CodeFormat( val format: BarcodeFormat, val title: String, val ID: String ) {

    /**
     * 可打印ascii数据
     */
    @SerializedName("CODE128") CODE_128(BarcodeFormat.CODE_128,"Code 128","CODE128"),

    /**
     * 国际商品条码 标准版（13位）
     */
    @SerializedName("EAN13") EAN_13(BarcodeFormat.EAN_13,"EAN 13","EAN13"),

    /**
     * 缩短型商品条码（8位）
     */
    @SerializedName("EAN8") EAN_8(BarcodeFormat.EAN_8,"EAN 8","EAN8"),


    /**
     * GS1-UPC-A商品条码（12位）
     * 数值型
     */
    @SerializedName("UPC-A") UPC_A(BarcodeFormat.UPC_A,"UPC A","UPC-A"),

    /**
     * 缩短型商品条码（8位）
     */
    @SerializedName("UPC-E") UPC_E(BarcodeFormat.UPC_E,"UPC E","UPC-E"),


    /**
     * 交叉25条码
     */
    @SerializedName("ITF") ITF(BarcodeFormat.ITF,"ITF","ITF"),


    /**
     * 39码。
     * 10数字+26大写拉丁字母+空格+7个符号("-", ".", "$", "/", "+", "%", SPACE)
     */
    @SerializedName("CODE39") CODE_39(BarcodeFormat.CODE_39,"CODE 39","CODE39"),

    /**
     * 93码。
     * 47个字符（0-9A-Z（space）$%/-.）和4个区段字符（控制字符）
     */
    @SerializedName("CODE93") CODE_93(BarcodeFormat.CODE_93,"CODE 93","CODE93"),



    /**
     * QR码。
     */
    @SerializedName("QRCODE") QR_CODE(BarcodeFormat.QR_CODE,"QR Code","QRCODE");

    /**
     * 是否存在条码附加段
     */
    fun hasBarcodeExtra(): Boolean {
        // True only for EAN_8, EAN_13, UPC_A and UPC_E. The Code, ITF and QR entries return false.
        return this.format == BarcodeFormat.EAN_8 || this.format == BarcodeFormat.EAN_13|| this.format == BarcodeFormat.UPC_A|| this.format == BarcodeFormat.UPC_E
    }

    /**
     * 判断是否为指定的条码格式
     */
    fun isTheFormat(tempFormat: BarcodeFormat): Boolean {
        return this.format == tempFormat
    }

    override fun toString(): String {
        return this.title
    }

    /**
     * 默认内容
     */
    val defaultContent: String
        get() {
            // This when covers every entry, so adding an entry without a sample here fails to
            // compile.
            return when(this) {
                CODE_128 -> "12345678900123"
                EAN_13 -> "623556789012"
                EAN_8 -> "12345670"
                UPC_A -> "036000291452"
                UPC_E -> "01234565"
                ITF -> "123456789012"

                CODE_39 -> "ABC-1234"
                CODE_93 -> "CODE93-01"

                QR_CODE -> "https://www.sample.example/"
            }
        }

    companion object {

        /**
         * Each format belongs to only one entry, so the first match is the only one. A ZXing
         * format not listed here, such as PDF_417, gives null.
         */
        fun fromFormat(tempFormat: BarcodeFormat): CodeFormat? {
            return CodeFormat.entries.firstOrNull {
                it.format == tempFormat
            }
        }

        /**
         * Matches the exact title: "UPC A" finds UPC_A, but "UPC-A" finds nothing here.
         */
        fun fromTitle(desc: String): CodeFormat? {
            return CodeFormat.entries.firstOrNull {
                it.title == desc
            }
        }


        /**
         * Every ID is non-null, so a null str matches no entry and returns null.
         */
        fun fromID(str: String?): CodeFormat? {
            return CodeFormat.entries.firstOrNull {
                it.ID == str
            }
        }


    }
}
