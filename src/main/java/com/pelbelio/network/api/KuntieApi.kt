/*
 * Declares the suspending POST calls for signing in and for working with a user's saved labels.
 * Every call returns an ApiResponse wrapping untyped JSON that the caller must parse. Paths are
 * resolved against the base URL of the Retrofit instance that creates this service.
 */
package com.pelbelio.network.api

import com.google.gson.JsonElement
import com.pelbelio.network.core.ApiResponse
import com.pelbelio.network.data.AuthCodeLoginParams
import com.pelbelio.network.data.FetchLabelListParams
import com.pelbelio.network.data.IDRequestParams
import com.pelbelio.network.data.PasswordLoginParams
import com.pelbelio.network.data.SendVerifyCodeParams
import com.pelbelio.network.data.VerifyCodeLoginParams
import retrofit2.http.Body
import retrofit2.http.POST

interface KuntieApi {

    /**
     * Only requests a code; loginByVerifyCode is the call that submits it.
     */
    @POST("api/auth/verifycode")
    suspend fun sendVerifyCode(@Body request: SendVerifyCodeParams): ApiResponse<JsonElement>

    @POST("api/auth/login/verifycode")
    suspend fun loginByVerifyCode(@Body request: VerifyCodeLoginParams): ApiResponse<JsonElement>

    @POST("api/auth/login/password")
    suspend fun loginByPassword(@Body request: PasswordLoginParams): ApiResponse<JsonElement>

    /**
     * The auth code arrives in AuthCodeLoginParams.
     */
    @POST("api/auth/login/authcode")
    suspend fun loginByAuthCode(@Body request: AuthCodeLoginParams): ApiResponse<JsonElement>

    @POST("api/label/list")
    suspend fun fetchMyLabelList(@Body request: FetchLabelListParams): ApiResponse<JsonElement>

    /**
     * Posts with no body.
     */
    @POST("api/label/category")
    suspend fun fetchLabelCategory(): ApiResponse<JsonElement>

    /**
     * Uses the same IDRequestParams type as EditorApi.fetchLabelDetail.
     */
    @POST("api/label/delete")
    suspend fun deleteLabel(@Body request: IDRequestParams): ApiResponse<JsonElement>
}
