/*
 * Lists the label module kinds, each pairing a stable id string with a Chinese display name.
 */
package com.pelbelio.labelui.data

/**
 * 标签种类 模块枚举（比如 生产模块，成品进销存，布料、开发设计）
 */
enum class LabelModuleEnum(
    val id: String,
    val value: String
) {
    PRODUCTION("production", "生产模块"),
    PRODUCT("product", "成品进销存"),
    CLOTH("cloth", "布料"),
    ACCESSORY("accessory", "辅料"),
    STYLE_DESIGN("style_design", "开发设计");

    /**
     * Printing or string-concatenating an entry yields its display name, not its id or enum name.
     */
    override fun toString(): String {
        return value
    }
}
