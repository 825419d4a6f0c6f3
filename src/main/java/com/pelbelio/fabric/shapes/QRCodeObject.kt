/*
 * Renders a code object's content as a bitmap and carries an error-correction level and an
 * optional style string through save and load. genCode uses the QR encoder with the error level
 * when the format is QR_CODE and the barcode encoder otherwise, then hands the result to
 * updateOriginBitmap. toData, toProps and fromData each run the parent step first and then add the
 * two extra fields on top.
 */
package com.pelbelio.fabric.shapes

import com.google.zxing.BarcodeFormat
import com.pelbelio.fabric.R
import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.QRCodeObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.QRCodeErrorLevel
import com.pelbelio.fabric.utils.QRCodeUtils
import kotlin.math.max

class QRCodeObject(props: QRCodeObjectProps? = null): CodeObject(
    props = props,
    defaultFormat = ObjectConfig.defaultQRCodeObjectProps.format!!,
    defaultContent = ObjectConfig.defaultQRCodeObjectProps.content!!,
    defaultData = ObjectConfig.defaultQRCodeObjectProps.data!!
) {

    /**
     * Assigning a new level calls onPropsChanged with QRCODE_ERROR_LEVEL, but assigning codeStyle
     * does not.
     */
    var errorLevel: QRCodeErrorLevel = props?.errorLevel ?: ObjectConfig.defaultQRCodeObjectProps.errorLevel!!
        set(value) {
            field = value
            onPropsChanged(ObjectProps.QRCODE_ERROR_LEVEL)
        }
    /**
     * There is no config default here, so codeStyle stays null when no props are given.
     */
    var codeStyle: String? = props?.codeStyle

    init {
        objectType = "qrcode"
    }

    override fun genCode(): Boolean {
        if (format != null) {
            // The longer side, doubled, sets the bitmap size; for example, width 120.7 and height
            // 80 give 120, so the bitmap is 240 pixels.
            val maxWidth = max(width, height).toInt()
            // QR codes honour the error level; every other format is drawn as a barcode
            val bitmap = if (format!!.format == BarcodeFormat.QR_CODE) {
                QRCodeUtils.createQRCode(content, maxWidth * 2, true, errorLevel.zxingValue)
            } else {
                QRCodeUtils.createBarcode(content, format!!.format, maxWidth * 2, maxWidth * 2, true)
            }
            updateOriginBitmap(bitmap)
        }
        // When format is null nothing is regenerated, so the result reflects whatever originBitmap
        // already holds.
        return originBitmap != null
    }

    override fun toData(): MutableMap<String, Any?> {
        return super.toData().run {
            this[ObjectProps.QRCODE_ERROR_LEVEL.value] = errorLevel
            this[ObjectProps.QRCODE_CODE_STYLE.value] = codeStyle
            this
        }
    }

    override fun <T : FabricObjectProps> toProps(): T {
        val props = super.toProps<T>()
        if (props is QRCodeObjectProps) {
            props.errorLevel = this@QRCodeObject.errorLevel
            props.codeStyle = this@QRCodeObject.codeStyle
        }
        return props
    }

    companion object {
        fun <T : QRCodeObjectProps> fromData(props: T, objectMap: Map<String, Any?>): T {
            CodeObject.fromData(props, objectMap)
            // A missing key yields null, while a value of another type throws ClassCastException
            // from the nullable cast.
            props.errorLevel = objectMap[ObjectProps.QRCODE_ERROR_LEVEL.value] as QRCodeErrorLevel?
            props.codeStyle = objectMap[ObjectProps.QRCODE_CODE_STYLE.value] as String?
            return props
        }
    }

    override val failResourcesImage: Int
        get() = R.drawable.ic_editor_default_qrcode

}
