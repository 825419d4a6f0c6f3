/*
 * Names the four sides of a rectangle plus its center.
 */
package com.pelbelio.libx.enums

enum class RectEdge {
    TOP, BOTTOM, LEFT, RIGHT, CENTER,
}
