/*
 * Adds a quadratic curve through control point (x1, y1) to (x, y), each scaled by width and
 * height.
 */
package com.pelbelio.fabric.data

import android.graphics.Path

data class PathCommandQuadTo(val x1: Float, val y1: Float, val x: Float, val y: Float) : PathCommand() {
    override fun apply(path: Path, width: Float, height: Float) {
        path.quadTo(x1 * width, y1 * height, x * width, y * height)
    }
}
