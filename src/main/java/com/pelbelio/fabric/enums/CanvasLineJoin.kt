/*
 * Stroke line-join styles, each holding its lowercase string name in value.
 */
package com.pelbelio.fabric.enums

enum class CanvasLineJoin(val value: String) {
    BEVEL("bevel"),
    MITER("miter"),
    ROUND("round")
}
