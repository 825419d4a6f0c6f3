/*
 * Holds shared radian constants and a default Matrix whose nine values are read through one reused
 * array.
 */
package com.pelbelio.libx

import android.graphics.Matrix

object Constants {
    val halfPI = Math.PI / 2
    val twoMathPi = Math.PI * 2
    val PiBy180 = Math.PI / 180
    val defaultMatrix = Matrix()
    val defaultMatrixValue: FloatArray
        get() {
            // Each read refills and returns the same array, so every caller shares it.
            defaultMatrix.getValues(defaultMatrixValues);
            return defaultMatrixValues
        }

    private val defaultMatrixValues = FloatArray(9)
}
