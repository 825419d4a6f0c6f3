package com.pelbelio.fabric.enums

/**
 * 组(对象)布局策略
 */
enum class GroupLayoutStrategy {

    /**
     * 适应内容
     */
    FIT,

    /**
     * 固定大小
     */
    FIXED,
}
