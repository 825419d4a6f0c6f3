/*
 * Closes the current contour back to its start; width and height play no part.
 */
package com.pelbelio.fabric.data

import android.graphics.Path

data class PathCommandClosePath(
    val empty: Float = 0f
) : PathCommand() {
    override fun apply(path: Path, width: Float, height: Float) {
        path.close()
    }
}
