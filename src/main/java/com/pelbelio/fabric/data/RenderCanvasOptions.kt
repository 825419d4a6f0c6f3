/*
 * Canvas options for rendering with an optional image format, passing no listener upward.
 */
package com.pelbelio.fabric.data

import com.pelbelio.fabric.enums.ImageFormat

class RenderCanvasOptions(
    val format: ImageFormat? = null,
    width: Float? = null,
    height: Float? = null
) : StaticCanvasOptions(width, height, null)
