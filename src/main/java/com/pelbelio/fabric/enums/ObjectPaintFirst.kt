/*
 * Paint order choice, fill or stroke, each with a lowercase string key.
 */
package com.pelbelio.fabric.enums

/**
 * @desc   : 绘制顺序，描边还是填充在上端
 */
enum class ObjectPaintFirst(val value: String) {
    FILL("fill"),
    STROKE("stroke")
}
