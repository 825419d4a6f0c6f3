/*
 * Declares the cloud print backend calls for Retrofit. Each one is a suspending POST to a path
 * relative to the Retrofit base URL and returns an ApiResponse wrapper.
 */
package com.pelbelio.network.api

import com.google.gson.JsonElement
import com.pelbelio.network.core.ApiResponse
import com.pelbelio.network.data.BindCainiaoPrinterParams
import com.pelbelio.network.data.BindPrinterBoxParams
import com.pelbelio.network.data.CainiaoPrinterVerifyParams
import com.pelbelio.network.data.EmptyResult
import retrofit2.http.Body
import retrofit2.http.POST

interface CloudPrintApi {

    /**
     * The print job body is a raw byte array, so how it is encoded depends on the converter
     * registered with Retrofit.
     */
    @POST("api")
    suspend fun sendPrintJob(@Body data: ByteArray): ApiResponse<EmptyResult>

    /**
     * The printer list, bind and verification code calls return untyped JSON, so the caller does
     * the parsing.
     */
    @POST("api/print/printer/list")
    suspend fun fetchMyCloudPrinter(): ApiResponse<JsonElement>

    @POST("api/print/printerbox/bind")
    suspend fun bindPrinterBox(
        @Body params: BindPrinterBoxParams
    ): ApiResponse<JsonElement>

    @POST("api/print/cainiao/bind")
    suspend fun bindCainiaoPrinter(
        @Body params: BindCainiaoPrinterParams
    ): ApiResponse<JsonElement>

    @POST("api/print/cainiao/verifycode")
    suspend fun sendCainiaoPrinterVerifyCode(
        @Body params: CainiaoPrinterVerifyParams
    ): ApiResponse<JsonElement>

    /**
     * Posts no body and expects no payload.
     */
    @POST("api/status")
    suspend fun getStatus(): ApiResponse<EmptyResult>
}
