/*
 * Fetches label categories from KuntieApi and wraps the outcome in a Result, decoding the response
 * data with the Gson instance exposed by ApiCaller. A non-200 code or absent data becomes a
 * failure carrying the server message. HTTP, network and other exceptions become failures with a
 * parsed or fixed message, while coroutine cancellation is rethrown.
 */
package com.pelbelio.labelui.network

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.pelbelio.editor.data.LabelCategory
import com.pelbelio.network.api.KuntieApi
import com.pelbelio.network.core.ApiCaller

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

import retrofit2.HttpException

class LabelApiRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val api: KuntieApi,
) {

    suspend fun getLabelCategory(): Result<List<LabelCategory>> = with(ApiCaller) {
        try {
            val response = api.fetchLabelCategory()

            if (response.code == 200 && response.data != null) {
                // An anonymous TypeToken subclass keeps the List element type, which erasure would
                // otherwise drop before Gson sees it.
                val typeToken = object : TypeToken<List<LabelCategory>>() {}.type
                val labelCategories = gson.fromJson<List<LabelCategory>>(response.data, typeToken)

                Result.success(labelCategories)
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            // The error body may be absent, in which case parseErrorMessage receives null.
            val errorBody = e.response()?.errorBody()?.string()
            val errorMessage = parseErrorMessage(errorBody)
            Result.failure(Exception(errorMessage))
        } catch (e: IOException) {
            e.printStackTrace()
            Result.failure(Exception("网络连接错误"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(Exception("未知错误"))
        }
    }

}
