/*
 * QR code error-correction levels. Each pairs a string code with the matching ZXing level and a
 * percent figure. fromLabelValue converts a stored code back into a level.
 */
package com.pelbelio.fabric.enums

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

enum class QRCodeErrorLevel(val value: String, val zxingValue: ErrorCorrectionLevel, val percent: Int) {
    L("0", ErrorCorrectionLevel.L, 7),
    M("1", ErrorCorrectionLevel.M, 15),
    Q("2", ErrorCorrectionLevel.Q, 25),
    H("3", ErrorCorrectionLevel.H, 30),
    ;


    companion object {
        fun fromLabelValue(labelValue: String?): QRCodeErrorLevel {
            return when (labelValue) {
                L.value -> {
                    L
                }

                M.value -> {
                    M
                }

                H.value -> {
                    H
                }

                else -> {
                    Q
                }
            }
        }
    }
}
