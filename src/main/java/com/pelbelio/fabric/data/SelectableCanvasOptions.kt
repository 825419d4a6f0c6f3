/*
 * Adds a nullable selection toggle to static canvas options; width, height, listener, objects and
 * global data pass straight to the parent.
 */
package com.pelbelio.fabric.data

import com.pelbelio.fabric.listeners.StaticCanvasListener

open class SelectableCanvasOptions(
    var enableSelection: Boolean?,
    width: Float?,
    height: Float?,
    staticCanvasListener: StaticCanvasListener?,
    objects: List<FabricObjectProps>? = null,
    globalData: FabricGlobalData?,
): StaticCanvasOptions(width, height, staticCanvasListener, objects, globalData) {
}
