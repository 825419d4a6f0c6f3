/*
 * Kinds of resource handled: images and fonts.
 */
package com.pelbelio.fabric.enums

enum class FabricResourceType {
    /**
     * 图片
     */
    IMAGE,

    /**
     * 字体
     */
    FONT,
}
