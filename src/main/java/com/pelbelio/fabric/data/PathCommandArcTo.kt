package com.pelbelio.fabric.data

import android.graphics.Path
import android.graphics.RectF

data class PathCommandArcTo(
    val rx: Float,
    val ry: Float,
    val xAxisRotation: Float,
    val largeArcFlag: Boolean,
    val sweepFlag: Boolean,
    val x: Float,
    val y: Float
) : PathCommand() {
    override fun apply(path: Path, width: Float, height: Float) {
        // The oval is anchored at the local origin and spans twice the scaled radii, e.g. rx 0.5
        // at width 100 gives 100.
        path.arcTo(
            RectF(0f, 0f, 2f * rx * width, 2f * ry * height),
            xAxisRotation,
            if (largeArcFlag) 180f else 90f
        )
    }
}
