/*
 * Carries an optional printer name, null by default.
 */
package com.pelbelio.device.data

data class PrinterDevicePropsParams (
    val name:String? = null
)
