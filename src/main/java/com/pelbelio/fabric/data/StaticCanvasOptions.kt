/*
 * Mutable, nullable settings for a static canvas: size, listener, objects and global data, the
 * last two defaulting to null.
 */
package com.pelbelio.fabric.data

import com.pelbelio.fabric.listeners.StaticCanvasListener

open class StaticCanvasOptions(
    var width: Float?,
    var height: Float?,
    var staticCanvasListener: StaticCanvasListener?,
    var objects: List<FabricObjectProps>? = null,
    var globalData: FabricGlobalData? = null
) {
}
