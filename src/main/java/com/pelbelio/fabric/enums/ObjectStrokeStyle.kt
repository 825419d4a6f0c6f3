/*
 * Stroke dash styles: each base pattern is scaled by stroke width into dash intervals or an
 * Android DashPathEffect, and fromValueArray maps scaled intervals back to a style. SOLID has no
 * pattern, so it yields null.
 */
package com.pelbelio.fabric.enums

import android.graphics.DashPathEffect

enum class ObjectStrokeStyle(val value: String, val dashValue: IntArray?) {
    SOLID("solid", null),
    DASH_1("dash_1", intArrayOf(2, 2)),
    DASH_2("dash_2", intArrayOf(4, 4)),
    DASH_3("dash_3", intArrayOf(4, 2)),
    DASH_4("dash_4", intArrayOf(3, 2, 1, 2)),
    ;

    /**
     * A width at or below 0 counts as 1, so DASH_3 at width 2 gives [8, 4] and at width 0 gives
     * [4, 2].
     */
    fun getDashArray(width: Float): FloatArray? {
        var ratio = width
        if (ratio <= 0) {
            ratio = 1f
        }
        return dashValue?.map { it * ratio }?.toFloatArray()
    }

    fun reverseDashArrayInt(width: Float): List<Int>? {
        var ratio = width
        if (ratio <= 0) {
            ratio = 1f
        }

        // The width is cut to an Int before scaling, so width 2.5 turns DASH_1 into [4, 4].
        return dashValue?.map { it * ratio.toInt() }
    }

    fun getDashPathEffect(strokeWidth: Float): DashPathEffect? {
        val intervals = getDashArray(strokeWidth)
        // 若样式不是实线，则加入虚线样式
        if (intervals != null) {
            return DashPathEffect(intervals, 1f)
        }

        return null
    }

    companion object {
        fun fromValueArray(value: List<Any>?, strokeWidth: Float? = null): ObjectStrokeStyle? {
            if (value == null || value.isEmpty()) {
                return null
            } else {
                // Only a non-empty list made entirely of Doubles can match.
                if (value.any { it !is Double }) {
                    return null
                }
            }

            val width = strokeWidth ?: 1f
            outer@ for (style in entries) {
                if (style.dashValue == null || style.dashValue.count() != value.count()) {
                    continue
                }
                val styleDashArray = style.dashValue.map { it * width }
                val arr = value.zip(styleDashArray)
                if (arr.isEmpty()) {
                    return style
                }
                for ((t, dashV) in arr) {
                    // Values must equal the scaled pattern exactly. For example, [8.0, 8.0] with
                    // width 2 matches DASH_2. Styles are tried in declaration order.
                    if ((t as Number).toFloat() == dashV) {
                        continue
                    } else {
                        continue@outer
                    }
                }
                return style
            }

            return null
        }
    }
}
