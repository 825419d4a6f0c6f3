/*
 * Lists three printer densities, each holding its numeric DPI value as a Float.
 */
package com.pelbelio.libx.enums

/**
 * 打印机密度
 */
enum class PrinterDensity(val value: Float) {
    DPI_203(203f),
    DPI_300(300f),
    DPI_600(600f)
}
