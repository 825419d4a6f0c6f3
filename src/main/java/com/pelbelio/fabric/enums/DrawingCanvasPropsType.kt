package com.pelbelio.fabric.enums

/**
 * 修改画布属性的类型
 */
enum class DrawingCanvasPropsType {
    /**
     * 透明画布（即PNG）
     */
    CANVAS_TRANSPARENT,

    /**
     * 画板背景形状
     */
    DRAWING_BACKGROUND_SHAPE,

    /**
     * 标签画布背景填充类型
     */
    LABEL_BG_FILL_TYPE,

    /**
     * 标签画布背景填充颜色
     */
    LABEL_BG_FILL_COLOR,

    /**
     * 标签背景图片
     */
    LABEL_BG_FILL_IMAGE,

    /**
     * 标签背景图片缩放方式
     */
    LABEL_BG_FILL_IMAGE_SCALE,
}
