/*
 * Three phases of a gesture, paired with a control name by CanvasGestureEventHelper.
 */
package com.pelbelio.fabric.enums

enum class CanvasGestureEventStatus {
    /**
     * 开始
     */
    BEGIN,

    /**
     * 进行中
     */
    ING,

    /**
     * 结束
     */
    END,
}
