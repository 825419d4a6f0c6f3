package com.pelbelio.fabric.enums

/**
 * Each gesture comes as a BEGIN, in-progress and END triple; CanvasGestureEventHelper groups them
 * by phase.
 */
enum class CanvasGestureEvent {

    /**
     * 画布移动操作 - 开始
     */
    CANVAS_MOVE_BEGIN,

    /**
     * 画布移动操作 - 执行中
     */
    CANVAS_MOVING,

    /**
     * 画布移动操作 - 结束
     */
    CANVAS_MOVE_END,

    /**
     * 画布缩放操作 - 开始
     */
    CANVAS_ZOOM_BEGIN,

    /**
     * 画布缩放操作 - 执行中
     */
    CANVAS_ZOOMING,

    /**
     * 画布缩放操作 - 结束
     */
    CANVAS_ZOOM_END,


    /**
     * 元素移动操作 - 开始
     */
    OBJECTS_MOVE_BEGIN,

    /**
     * 元素移动操作 - 执行中
     */
    OBJECTS_MOVING,

    /**
     * 元素移动操作 - 结束
     */
    OBJECTS_MOVE_END,

    /**
     * 元素缩放操作 - 开始（双指）
     */
    OBJECTS_TOUCH_SCALE_BEGIN,

    /**
     * 元素缩放操作 - 执行中（双指）
     */
    OBJECTS_TOUCH_SCALING,

    /**
     * 元素缩放操作 - 结束（双指）
     */
    OBJECTS_TOUCH_SCALE_END,

    /**
     * 元素旋转操作 - 开始
     */
    OBJECTS_ROTATE_BEGIN,

    /**
     * 元素旋转操作 - 执行中
     */
    OBJECTS_ROTATING,

    /**
     * 元素旋转操作 - 结束
     */
    OBJECTS_ROTATE_END,


    /**
     * 元素缩放操作 - 开始（鼠标）
     */
    OBJECTS_DRAG_SCALE_BEGIN,

    /**
     * 元素缩放操作 - 执行中（鼠标）
     */
    OBJECTS_DRAG_SCALING,

    /**
     * 元素缩放操作 - 结束（鼠标）
     */
    OBJECTS_DRAG_SCALE_END,


    /**
     * 元素自由选择（Mask）- 开始（长按屏幕多选）
     */
    CANVAS_LONGPRESS_MULTISELECT_BEGIN,

    /**
     * 元素自由选择（Mask）- 执行中（长按屏幕多选）
     */
    CANVAS_LONGPRESS_MULTISELECT_ING,

    /**
     * 元素自由选择（Mask）- 结束（长按屏幕多选）
     */
    CANVAS_LONGPRESS_MULTISELECT_END,
}
