/*
 * Builds an Android Path from commands whose coordinates are fractions of a rectangle. Each
 * command scales by the rect's size, then the whole path shifts to the rect's top-left corner.
 */
package com.pelbelio.fabric.data

import android.graphics.Path
import android.graphics.RectF

sealed class PathCommand {
    abstract fun apply(path: Path, width: Float, height: Float)

    companion object {
        // Resets and reuses the given path, and a null list leaves it empty. For example,
        // LineTo(0.5, 1) in rect (10, 20, 110, 70) scales to (50, 50) and is offset to (60, 70).
        fun toPath(rect: RectF, path: Path, commands: List<PathCommand>?): Path {
            path.reset()
            val width = rect.width()
            val height = rect.height()

            commands?.forEach { it.apply(path, width, height) }

            path.offset(rect.left, rect.top)
            return path
        }
    }
}
