/*
 * Image origins, each with the string value used to identify it.
 */
package com.pelbelio.editor.enums

// 图片来源枚举
enum class EditorImageSource(val value: String) {
    MY_PICTURE("myPicture"),
    RECOMMEND_PICTURE("recommendPicture"),
    ICON("icon")
}
