/*
 * Line orientation, horizontal or vertical, with a default size for a new line.
 */
package com.pelbelio.fabric.enums

import android.graphics.PointF

/**
 * @desc   : 线的方向
 */
enum class ObjectShapeLineDirection {
    HORIZONTAL,
    VERTICAL;

    /**
     * The length of 300 lies along the line's axis, with zero across it.
     */
    fun getDefaultSize(): PointF {
        return when (this) {
            HORIZONTAL -> PointF(300f,0f)
            VERTICAL -> PointF(0f,300f)
        }
    }
}
