/*
 * Extensions on android.graphics.Matrix that read its nine values into a new array, clone it,
 * invert it in place, and split it into translation, scale, skew and rotation as a
 * MatrixDecompose.
 */
package com.pelbelio.libx.extend

import android.graphics.Matrix

import com.pelbelio.libx.data.MatrixDecompose

import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

fun Matrix.getValues(): FloatArray {
    val dst = FloatArray(9)
    this.getValues(dst)
    return dst
}

fun Matrix.clone(): Matrix {
    return Matrix().apply {
        this.setValues(this@clone.getValues())
    }
}

fun Matrix.invertSelf() {
    set(Matrix().also { invert(it) })
}

fun Matrix.decompose(): MatrixDecompose {
    val values = FloatArray(9).also { getValues(it) }
    val a = values[Matrix.MSCALE_X]
    val b = values[Matrix.MSKEW_Y]
    val c = values[Matrix.MSKEW_X]
    val d = values[Matrix.MSCALE_Y]

    // Rotation comes from the first column: for a pure 90-degree rotation, a=0 and b=1, which
    // gives an angle of 90 and an sx of 1.
    val rAngle = atan2(values[Matrix.MSKEW_Y].toDouble(), values[Matrix.MSCALE_X].toDouble())
    val sx = sqrt(a.toDouble().pow(2) + b.toDouble().pow(2))
    // Dividing the determinant by sx makes a mirrored matrix yield a negative sy.
    val sy = (a * d - b * c) / sx
    val skew = atan2((a * c + b * d).toDouble(), (a.toDouble().pow(2) + b.toDouble().pow(2)))
    val translateX = values[Matrix.MTRANS_X]
    val translateY = values[Matrix.MTRANS_Y]

    return MatrixDecompose(
        translateX,
        translateY,
        sx.toFloat(),
        sy.toFloat(),
        Math.toDegrees(skew).toFloat(),
        0f,
        Math.toDegrees(rAngle).toFloat()
    )
}
