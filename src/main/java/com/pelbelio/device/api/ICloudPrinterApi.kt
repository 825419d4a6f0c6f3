/*
 * Declares suspending calls to a cloud printer: its status, the user's printers, and sending print
 * data.
 */
package com.pelbelio.device.api

import com.pelbelio.device.core.CloudPrinterDevice

interface ICloudPrinterApi {

    suspend fun getStatus():String

    suspend fun fetchMyCloudPrinter(): Result<List<CloudPrinterDevice>>

    suspend fun sendPrintJob(data: ByteArray)

}
