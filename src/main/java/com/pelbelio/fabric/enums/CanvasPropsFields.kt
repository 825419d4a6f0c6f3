/*
 * Canvas property key names, each holding its lowercase field name in value.
 */
package com.pelbelio.fabric.enums

enum class CanvasPropsFields(val value: String) {
    WIDTH("width"),
    HEIGHT("height"),
    VERSION("version"),
    OBJECTS("objects"),
}
