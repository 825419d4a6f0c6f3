package com.pelbelio.editor.enums

/**
 * ADD is a placeholder entry, not an image with a source.
 */
enum class EditorImageType {

    // 本地图片
    LOCAL,
    // 远程图片
    REMOTE,
    // 占位符图片
    ADD
}
