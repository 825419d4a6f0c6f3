/*
 * Optional callbacks for canvas readiness and finished loading, both defaulting to doing nothing.
 */
package com.pelbelio.fabric.listeners

interface StaticCanvasListener {
    /**
     * 可以开始操作画布
     */
    fun onCanvasReady() {}

    /**
     * 画布加载完成
     */
    fun onCanvasLoaded() {}
}
