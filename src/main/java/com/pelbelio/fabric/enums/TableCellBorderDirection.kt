/*
 * The four sides of a table cell, in left, top, right, bottom order.
 */
package com.pelbelio.fabric.enums

enum class TableCellBorderDirection {
    // 左，上，右，下
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    ;
}
