/*
 * Carries a layer's bounds after a group transform plus its centre before and after; calcOffset
 * must run after both centres are set.
 */
package com.pelbelio.fabric.data

import android.graphics.Matrix
import android.graphics.PointF

// 组合中图层变换结果
class GroupLayoutResult (
    var x: Float,
    var y: Float,
    var width: Float,
    var height: Float
) {
    var prevCenter = PointF()
    var nextCenter = PointF()
    var offset = PointF()

    override fun toString(): String {
        return "GroupLayoutResult(x=$x, y=$y, width=$width, height=$height,  preCenter=$prevCenter, nextCenter=$nextCenter, offset: $offset)"
    }

    fun calcOffset(matrix: Matrix) {
        // Offset runs from the new centre to the old: prev (10,20) and next (4,5) give (6,15).
        offset.set(prevCenter.x-nextCenter.x, prevCenter.y-nextCenter.y)
    }
}
