/*
 * Adapts CloudPrintApi to the ICloudPrinterApi interface and gives each remote call its own error
 * policy. A failed print job is logged and rethrown, and a failed status request is logged and
 * swallowed. A failed printer-list fetch becomes a Result.failure with a message. Coroutine
 * cancellation is rethrown in every method, so it still reaches the caller's scope.
 */
package com.pelbelio.mhgplusapp.network

import com.google.gson.reflect.TypeToken
import com.pelbelio.device.api.ICloudPrinterApi
import com.pelbelio.device.core.CloudPrinterDevice
import com.pelbelio.network.api.CloudPrintApi
import com.pelbelio.network.core.ApiCaller
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

class TmpApiServiceImpl(
    private val api: CloudPrintApi
) : ICloudPrinterApi {

    /**
     * A failed send is printed and thrown on, so the caller learns that the job was not sent.
     */
    override suspend fun sendPrintJob(data: ByteArray) {
        try {
            api.sendPrintJob(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    // The status request is sent, but its result is not used yet
    override suspend fun getStatus(): String {
        try {
            api.getStatus()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override suspend fun fetchMyCloudPrinter(): Result<List<CloudPrinterDevice>> {
        try {
            val response = api.fetchMyCloudPrinter()

            // A 200 response with null data still fails, carrying the server's message.
            return if (response.code == 200 && response.data != null) {
                // The TypeToken keeps the List element type that erasure would drop, so Gson
                // builds CloudPrinterDevice objects.
                val data = ApiCaller.gson.fromJson<List<CloudPrinterDevice>>(response.data, object : TypeToken<List<CloudPrinterDevice>>() {}.type)

                Result.success(data)
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            val response = e.response()
            // A missing response or body yields null, which is still passed to parseErrorMessage.
            val errorMsg = response?.errorBody()?.string()
            val errorMsgFinal = ApiCaller.parseErrorMessage(errorMsg)
            return Result.failure(Exception(errorMsgFinal))
        } catch (e: IOException) {
            e.printStackTrace()
            return Result.failure(Exception("网络连接错误"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(Exception("未知错误"))
        }
    }
}
