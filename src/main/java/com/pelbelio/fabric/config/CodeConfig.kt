/*
 * Lists the supported barcode and QR code formats and maps a format to its position in those
 * lists.
 */
package com.pelbelio.fabric.config

import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ObjectDataType

object CodeConfig {

    val Barcode = listOf(
        CodeFormat.CODE_128,
        CodeFormat.EAN_13,
    )

    val QRCode = listOf(
        CodeFormat.QR_CODE // 目前仅支持此一种
    )

    /**
     * MHG_PLUS data is limited to CODE_128; any other type, including null, gets the full barcode
     * list.
     */
    fun getBarcodeOptions(objectDataType: ObjectDataType?): List<CodeFormat> {
        if (objectDataType == ObjectDataType.MHG_PLUS) {
            return listOf(CodeFormat.CODE_128)
        }
        return Barcode
    }

    /**
     * Gives CODE_128 → 0 and EAN_13 → 1; null or an unlisted format gives -1.
     */
    fun getBarcodePosition(format: CodeFormat?): Int {
        return Barcode.indexOf(format)
    }

    fun getQRCodePosition(format: CodeFormat?): Int {
        return QRCode.indexOf(format)
    }

}
