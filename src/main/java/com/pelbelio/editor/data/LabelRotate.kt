/*
 * Lists the four quarter-turn rotations, each carrying its angle in degrees.
 */
package com.pelbelio.editor.data

enum class LabelRotate(val degree: Float) {
    ROTATE_NONE(degree = 0f),
    ROTATE_90(degree = 90f),
    ROTATE_180(degree = 180f),
    ROTATE_270(degree = 270f);
}
