/*
 * The four directions an object can be moved, each with a lowercase key.
 */
package com.pelbelio.fabric.enums

/**
 * @desc   : 对象移动方向
 */
enum class ObjectMoveDirection(val value: String) {
    UP("up"),
    DOWN("down"),
    LEFT("left"),
    RIGHT("right")
}
