package com.pelbelio.fabric.enums

/**
 * @desc   : 对象对齐位置
 */
enum class ObjectAlignLocation(val value: String) {
    /**
     * value holds the lower-camel key for each location, such as horizontalCenter for
     * HORIZONTAL_CENTER.
     */
    TOP("top"), //顶部
    RIGHT("right"),//右侧对齐
    BOTTOM("bottom"),//底部对齐
    LEFT("left"),//左侧对齐
    HORIZONTAL_CENTER("horizontalCenter"),//水平居中
    VERTICAL_CENTER("verticalCenter"),//垂直居中
    HORIZONTAL_PERCENT("horizontalPercent"),//水平距离百分比
    VERTICAL_PERCENT("verticalPercent")//垂直距离百分比
}
