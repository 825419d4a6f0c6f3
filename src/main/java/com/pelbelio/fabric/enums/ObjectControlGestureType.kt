/*
 * Kinds of gesture, such as click, scroll, scale and long press.
 */
package com.pelbelio.fabric.enums

/**
 * @desc   : 手势的类型
 */
enum class ObjectControlGestureType {
    CLICK,
    SCROLL,
    SCALE,
    CONFIRM_CLICK,
    LONG_PRESS
}
