/*
 * Makes a mutable copy of the bitmap with the same config, and throws if config is null.
 */
package com.pelbelio.libx.extend

import android.graphics.Bitmap

fun Bitmap.copy(): Bitmap {
    return this.copy(this.config!!, true)
}
