package com.pelbelio.fabric.enums

/**
 * 画布右键，相关的操作指令
 */
enum class DrawingCanvasAction {

    /**
     * 无
     */
    ACTION_NONE,

    /**
     * 多选
     */
    ACTION_MULTI_SELECT,

    /**
     * 组合编组
     */
    ACTION_COMBINE_GROUP,

    /**
     * 解除组合
     */
    ACTION_UNCOMBINE_GROUP,

    /**
     * 删除
     */
    ACTION_DELETE,

    /**
     * 锁定
     */
    ACTION_LOCK,

    /**
     * 解除锁定
     */
    ACTION_UNLOCK,

    /**
     * 旋转
     */
    ACTION_ROTATE_90,

    /**
     * 复制
     */
    ACTION_COPY,

    /**
     * 上一步
     */
    ACTION_UNDO,

    /**
     * 下一步（前复步）
     */
    ACTION_REDO,

}
