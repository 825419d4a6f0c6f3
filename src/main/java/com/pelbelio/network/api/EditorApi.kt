/*
 * Declares the label editor's backend calls for Retrofit. These cover system data lookups, the
 * user's pictures, editor configuration, and saving and loading labels. Each is a suspending POST
 * whose ApiResponse wraps untyped JSON that callers parse themselves.
 */
package com.pelbelio.network.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelbelio.network.core.ApiResponse
import com.pelbelio.network.data.GlobalConfigRequestParams
import com.pelbelio.network.data.IDRequestParams
import com.pelbelio.network.data.ImageRequestData
import com.pelbelio.network.data.SystemDataCategoryRequestParams
import com.pelbelio.network.data.SystemDataRequestParams
import retrofit2.http.Body
import retrofit2.http.POST

interface EditorApi {

    @POST("api/data/system/category")
    suspend fun fetchSystemDataCategory(@Body params: SystemDataCategoryRequestParams): ApiResponse<JsonElement>

    /**
     * This endpoint is shared by five methods below, all taking SystemDataRequestParams. What
     * comes back depends only on the values in those params, so each caller must fill them for the
     * data it wants.
     */
    @POST("api/data/system/detail")
    suspend fun fetchTextVariables(@Body params: SystemDataRequestParams): ApiResponse<JsonElement>

    @POST("api/data/system/detail")
    suspend fun fetchIcons(@Body params: SystemDataRequestParams): ApiResponse<JsonElement>

    @POST("api/data/system/detail")
    suspend fun fetchCodeVariables(@Body params: SystemDataRequestParams): ApiResponse<JsonElement>

    @POST("api/data/system/detail")
    suspend fun getFonts(@Body params: SystemDataRequestParams): ApiResponse<JsonElement>

    @POST("api/data/system/detail")
    suspend fun fetchRecommendImages(@Body params: SystemDataRequestParams): ApiResponse<JsonElement>

    @POST("api/data/picture/my")
    suspend fun fetchMyPictures(@Body params: ImageRequestData): ApiResponse<JsonElement>

    @POST("api/data/editor/config")
    suspend fun fetchEditorConfig(@Body params: GlobalConfigRequestParams): ApiResponse<JsonElement>

    /**
     * The body is a raw JsonObject, so the caller builds the label fields itself and no typed
     * class checks them.
     */
    @POST("api/label/save")
    suspend fun saveLabel(@Body params: JsonObject): ApiResponse<JsonElement>

    /**
     * The label is looked up by the ID in IDRequestParams.
     */
    @POST("api/label/detail")
    suspend fun fetchLabelDetail(@Body params: IDRequestParams): ApiResponse<JsonElement>
}
