/*
 * Holds the four corner points of a possibly rotated object and derives positions from them. An
 * origin lookup maps an X/Y origin pair to a corner or edge midpoint, and bounding gives an
 * axis-aligned box around all four corners.
 */
package com.pelbelio.fabric.data

import android.graphics.PointF
import android.graphics.RectF
import com.pelbelio.fabric.enums.ObjectOriginX
import com.pelbelio.fabric.enums.ObjectOriginY

// object corner points
data class RectCornerPointF(
    // left top
    val lt: PointF,

    // right top
    val rt: PointF,

    // left bottom
    val lb: PointF,

    // right bottom
    val rb: PointF
) {
    /**
     * Holds the same PointF instances as the constructor fields, so in-place changes to a corner's
     * x or y are seen by bounding.
     */
    val points = arrayListOf(lt, rt, lb, rb)

    /**
     * The CENTER with CENTER pair matches no branch and falls to else, yielding null.
     */
    fun getPoint(originX: ObjectOriginX, originY: ObjectOriginY): PointF? = when {
        originX == ObjectOriginX.LEFT && originY == ObjectOriginY.TOP -> lt
        originX == ObjectOriginX.RIGHT && originY == ObjectOriginY.TOP -> rt
        originX == ObjectOriginX.LEFT && originY == ObjectOriginY.BOTTOM -> lb
        originX == ObjectOriginX.RIGHT && originY == ObjectOriginY.BOTTOM -> rb

        originX == ObjectOriginX.CENTER && originY == ObjectOriginY.TOP -> topCenterPoint
        originX == ObjectOriginX.LEFT && originY == ObjectOriginY.CENTER -> leftCenterPoint
        originX == ObjectOriginX.RIGHT && originY == ObjectOriginY.CENTER -> rightCenterPoint
        originX == ObjectOriginX.CENTER && originY == ObjectOriginY.BOTTOM -> bottomCenterPoint

        else -> null
    }

    /**
     * Each edge midpoint is a new PointF averaged from two corners on every read; e.g. lt (0,0)
     * and rt (10,2) give (5,1).
     */
    private val topCenterPoint: PointF
        get() = PointF(
            (lt.x + rt.x) / 2f,
            (lt.y + rt.y) / 2f
        )

    private val leftCenterPoint: PointF
        get() = PointF(
            (lt.x + lb.x) / 2f,
            (lt.y + lb.y) / 2f
        )

    private val rightCenterPoint: PointF
        get() = PointF(
            (rt.x + rb.x) / 2f,
            (rt.y + rb.y) / 2f
        )

    private val bottomCenterPoint: PointF
        get() = PointF(
            (lb.x + rb.x) / 2f,
            (lb.y + rb.y) / 2f
        )

    // 计算minX maxX minY maxY并返回新的RectF
    fun bounding(): RectF {
        // Also works for rotated corners: (0,5), (5,0), (10,5), (5,10) give left 0, top 0, right
        // 10, bottom 10.
        return RectF(
            points.minOf { point -> point.x },
            points.minOf { point -> point.y },

            points.maxOf { point -> point.x },
            points.maxOf { point -> point.y }
        )
    }
}
