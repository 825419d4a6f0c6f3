package com.pelbelio.fabric.data

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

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
        // An elliptical arc from the path's current point to (x, y), as in an SVG path: radii and
        // end point are scaled by width and height, and the flags pick one of the four arcs.
        val points = path.approximate(0.5f)
        val start = floatArrayOf(points[points.size - 2], points[points.size - 1])
        val end = floatArrayOf(x * width, y * height)
        var a = abs(rx * width)
        var b = abs(ry * height)
        if (a == 0f || b == 0f) {
            path.lineTo(end[0], end[1])
            return
        }
        // The path is turned so the ellipse's axes lie on x and y, and turned back afterwards.
        val rotation = Matrix().apply { setRotate(-xAxisRotation) }
        rotation.mapPoints(start)
        rotation.mapPoints(end)
        val hx = (start[0] - end[0]) / 2f
        val hy = (start[1] - end[1]) / 2f
        // Radii too small to reach the end point grow until they just do.
        val lambda = hx * hx / (a * a) + hy * hy / (b * b)
        if (lambda > 1f) {
            a *= sqrt(lambda)
            b *= sqrt(lambda)
        }
        val num = a * a * b * b - a * a * hy * hy - b * b * hx * hx
        val den = a * a * hy * hy + b * b * hx * hx
        if (den == 0f) return // the end point is the start point
        val sign = if (largeArcFlag == sweepFlag) -1f else 1f
        val coef = sign * sqrt((num / den).coerceAtLeast(0f))
        val cx = coef * a * hy / b + (start[0] + end[0]) / 2f
        val cy = -coef * b * hx / a + (start[1] + end[1]) / 2f
        val startAngle = Math.toDegrees(atan2(((start[1] - cy) / b).toDouble(), ((start[0] - cx) / a).toDouble()))
        var sweep = Math.toDegrees(atan2(((end[1] - cy) / b).toDouble(), ((end[0] - cx) / a).toDouble())) - startAngle
        if (sweepFlag && sweep < 0) sweep += 360.0
        if (!sweepFlag && sweep > 0) sweep -= 360.0
        path.transform(rotation)
        path.arcTo(RectF(cx - a, cy - b, cx + a, cy + b), startAngle.toFloat(), sweep.toFloat())
        rotation.setRotate(xAxisRotation)
        path.transform(rotation)
    }
}
