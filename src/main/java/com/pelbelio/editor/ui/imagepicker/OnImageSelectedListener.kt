/*
 * Callback that receives a chosen image as a file path and a URL.
 */
package com.pelbelio.editor.ui.imagepicker

interface OnImageSelectedListener {
    fun onImageSelected(filePath: String, url: String)
}
