/*
 * Kinds of object the editor's menu offers, each with the Chinese title shown for it.
 */
package com.pelbelio.editor.enums

enum class EditorMenuType(val title: String) {
    TYPE_TEXT("文字"),
    TYPE_SHAPES("形状"),
    TYPE_BARCODE("条码"),
    TYPE_QRCODE("二维码"),
    TYPE_IMAGE("图片"),
    TYPE_DATA("变量数据"),
    TYPE_ICON("图标"),
    TYPE_DATETIME("时间"),
    TYPE_GROUP("组合"),
    TYPE_ACTIVE_SELECTION("多选"),
    TYPE_TABLE("表格"),
}
