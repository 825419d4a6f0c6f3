/*
 * Layer moves: one step up or down, or to the top or bottom.
 */
package com.pelbelio.fabric.enums

/**
 * @desc   : 图层操作
 */
enum class ObjectLayerAction(val value: String) {
    UP("up"),
    DOWN("down"),
    TOP("top"),
    BOTTOM("bottom"),
}
