/*
 * Image output formats, each carrying its uppercase format name string.
 */
package com.pelbelio.fabric.enums

enum class ImageFormat (val format:String) {
    PNG("PNG"),
    JPEG("JPEG")
}
