/*
 * Top-level keys of a serialized canvas: its size, version and object list.
 */
package com.pelbelio.editor.enums

// 画布内部字段
enum class LabelField(val value: String) {
    WIDTH("width"),
    HEIGHT("height"),
    VERSION("version"),
    OBJECTS("objects")
}
