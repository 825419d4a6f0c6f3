/*
 * Callback for pages that need to adjust when their parent changes size.
 */
package com.pelbelio.editor.ui.datapicker

interface ResizablePage {
    fun onParentResized()
}
