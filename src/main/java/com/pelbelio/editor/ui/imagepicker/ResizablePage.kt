/*
 * A single no-argument hook that a page implements and its callers trigger.
 */
package com.pelbelio.editor.ui.imagepicker

// 父容器尺寸改變時, 通知頁面重新計算顯示
interface ResizablePage {
    fun onParentResized()
}
