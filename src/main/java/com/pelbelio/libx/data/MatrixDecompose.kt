/*
 * Holds the translation, scale, skew and rotation parts of a 2D transform; the defaults describe
 * the identity transform.
 */
package com.pelbelio.libx.data

data class MatrixDecompose(
    var translateX: Float = 0f,
    var translateY: Float = 0f,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var skewX: Float = 0f,
    var skewY: Float = 0f,
    var angle: Float = 0f,
)
