package com.pelbelio.fabric.enums

/**
 * 画布标尺单位
 */
enum class CanvasRulerUnit {

    /**
     * 毫米
     */
    MM,

    /**
     * 像素
     */
    PX,
}
