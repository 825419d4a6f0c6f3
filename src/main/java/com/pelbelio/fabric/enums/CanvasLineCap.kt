/*
 * Stroke line-cap styles, each holding its lowercase string name in value.
 */
package com.pelbelio.fabric.enums

enum class CanvasLineCap(val value: String) {
    BUTT("butt"),
    ROUND("round"),
    SQUARE("square")
}
