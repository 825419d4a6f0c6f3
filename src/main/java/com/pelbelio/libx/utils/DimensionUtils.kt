package com.pelbelio.libx.utils

object DimensionUtils {

    /** Printer resolution the label sizes are laid out in: 203 dpi, about 8 px a millimetre. */
    private const val PRINTER_DPI = 203f

    fun mm2px(mm: Float): Float = mm / 25.4f * PRINTER_DPI
}
