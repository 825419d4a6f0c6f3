/*
 * Holds nullable position, size, flip, scale, skew, angle, padding and stroke values; only id has
 * a default, so every other argument must be passed.
 */
package com.pelbelio.fabric.data

open class GeometryObjectProps(
    var id: String? = null,

    var x: Float?,
    var y: Float?,
    var width: Float?,
    var height: Float?,

    var flipX: Boolean?,
    var flipY: Boolean?,

    var scaleX: Float?,
    var scaleY: Float?,

    var skewX: Float?,
    var skewY: Float?,

    var angle: Float?,

    var padding: Float?,

    var strokeWidth: Float?,
    var strokeUniform: Boolean?,

    var isRenderObject: Boolean?,
)
