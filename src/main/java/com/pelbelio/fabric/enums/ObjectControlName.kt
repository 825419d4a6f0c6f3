/*
 * Names of control points: general ones such as delete and rotate, then table ones.
 */
package com.pelbelio.fabric.enums

/**
 * @desc   : 控制点定义类型
 */
enum class ObjectControlName {
    //基础通用控制点
    DELETE,
    ROTATE,
    DRAG_SCALE,
    MOVE,
    TOUCH_SCALE,
    LOCK,
    LINE_DRAG_POSITION,
    TABLE_CELL_SELECT,
    LONG_PRESS,

    //table
    TABLE_CELL_ADD,
    DRAG_RESIZE
}
