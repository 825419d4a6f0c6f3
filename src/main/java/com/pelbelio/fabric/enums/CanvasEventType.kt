package com.pelbelio.fabric.enums

/**
 * 画布事件
 */
enum class CanvasEventType {
    /**
     * 新增
     */
    ADD,

    /**
     * 移除
     */
    REMOVE,

    /**
     * 修改
     */
    MODIFY,

    /**
     * 打组
     */
    COMBINE_GROUP,

    /**
     * 解除打组
     */
    UNCOMBINE_GROUP
}
