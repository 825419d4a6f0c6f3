/*
 * Draws a straight line to (x, y), scaled by width and height.
 */
package com.pelbelio.fabric.data

import android.graphics.Path

data class PathCommandLineTo(val x: Float, val y: Float) : PathCommand() {
    override fun apply(path: Path, width: Float, height: Float) {
        path.lineTo(x * width, y * height)
    }
}
