/*
 * Lists the drawing background shapes, each with one lowercase hyphenated string used as both its
 * value and its Gson name.
 */
package com.pelbelio.fabric.enums

import com.google.gson.annotations.SerializedName

enum class CanvasDrawingBackgroundShape(val value: String) {
    @SerializedName("rectangle") RECTANGLE("rectangle"),
    @SerializedName("rounded-rectangle") ROUNDED_RECTANGLE("rounded-rectangle"),
    @SerializedName("oval") OVAL("oval"),
}
