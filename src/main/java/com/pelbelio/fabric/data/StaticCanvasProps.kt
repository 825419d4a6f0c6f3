/*
 * Mutable canvas description with size, a preset version string and an object list.
 */
package com.pelbelio.fabric.data

open class StaticCanvasProps(
    var width: Float? = null,
    var height: Float? = null,
    var version: String? = "Kuntie-android-1.0.0",
    var objects: List<FabricObjectProps>? = null
) {
}
