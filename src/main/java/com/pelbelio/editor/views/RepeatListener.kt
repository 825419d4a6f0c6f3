/*
 * Callbacks a RepeatImageButton sends: one for a short tap, and start, repeat and end for a held
 * press.
 */
package com.pelbelio.editor.views

import android.view.View

interface RepeatListener {
    /**
     * 单次点击
     */
    fun onClickOnce(view: View)

    /**
     * 长按开始
     */
    fun onLongPressStart(view: View)

    /**
     * 长按重复
     */
    fun onRepeat(view: View)

    /**
     * 长按结束
     */
    fun onLongPressEnd(view: View)
}
