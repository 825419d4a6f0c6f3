/*
 * Defines the string tags that identify object kinds. Each predicate is an exact, case-sensitive
 * equality check against one tag, so null or an unknown string gives false. FABRIC_OBJECT has no
 * predicate.
 */
package com.pelbelio.fabric.config

object ObjectType {

    const val FABRIC_OBJECT = "fabricObject"
    const val INTERACTIVE_OBJECT = "interactive"

    const val GROUP_OBJECT = "group"
    const val ACTIVE_SELECTION_OBJECT = "activeSelection"

    const val BACKGROUND_OBJECT = "backgroundObject"
    const val TEXT_OBJECT = "text"
    const val IMAGE_OBJECT = "image"
    const val PATH_OBJECT = "path"
    const val POLYLINE_OBJECT = "polyline"
    const val BARCODE_OBJECT = "barcode"
    const val QRCODE_OBJECT = "qrcode"
    const val TABLE_OBJECT = "table"
    const val TABLE_VARIABLE_OBJECT = "tableVariable"

    /**
     * Checks only the selection tag; group objects are tested separately by isGroupObject.
     */
    fun isActiveSelection(type: String?): Boolean {
        return type == ACTIVE_SELECTION_OBJECT
    }

    /**
     * Matches only the literal interactive tag, not the specific kinds such as text or image.
     */
    fun isInteractiveObject(type: String?): Boolean {
        return type == INTERACTIVE_OBJECT
    }

    fun isGroupObject(type: String?): Boolean {
        return type == GROUP_OBJECT
    }

    fun isTextObject(type: String?): Boolean {
        return type == TEXT_OBJECT
    }

    fun isImageObject(type: String?): Boolean {
        return type == IMAGE_OBJECT
    }

    fun isBackgroundObject(type: String?): Boolean {
        return type == BACKGROUND_OBJECT
    }

    fun isPathObject(type: String?): Boolean {
        return type == PATH_OBJECT
    }

    fun isPolylineObject(type: String?): Boolean {
        return type == POLYLINE_OBJECT
    }

    fun isBarcodeObject(type: String?): Boolean {
        return type == BARCODE_OBJECT
    }

    fun isQRCodeObject(type: String?): Boolean {
        return type == QRCODE_OBJECT
    }

    /**
     * A tableVariable tag does not satisfy this check; it has its own predicate below.
     */
    fun isTableObject(type: String?): Boolean {
        return type == TABLE_OBJECT
    }

    fun isTableVariableObject(type: String?): Boolean {
        return type == TABLE_VARIABLE_OBJECT
    }

}
