/*
 * Fetches the editor's font categories through EditorApi and caches the first successful list in
 * memory. Responses are parsed from JSON with the shared Gson; HTTP, network and other errors
 * become Result failures, but cancellation is rethrown.
 */
package com.pelbelio.editor.repository

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.pelbelio.editor.data.EditorFontCategory
import com.pelbelio.network.api.EditorApi
import com.pelbelio.network.core.ApiCaller
import com.pelbelio.network.data.SystemDataRequestParams
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import timber.log.Timber

class FontRepository(private val api: EditorApi, val context: Context) {
    /**
     * Null until a fetch succeeds; it never expires for this instance.
     */
    private var cachedFontCategories: List<EditorFontCategory>? = null

    suspend fun fetchFonts(): Result<List<EditorFontCategory>> {
        // 缓存命中→直接返回
        cachedFontCategories?.let {
            Timber.d("Fonts 命中缓存... $it")
            return Result.success(it)
        }
        val result: Result<List<EditorFontCategory>> = try {
            val response = api.getFonts(SystemDataRequestParams(dataType = "app_font"))
            // Only code 200 with non-null data counts as success; any other code yields a failure
            // carrying the server message.
            if (response.code == 200 && response.data != null) {
                val data = response.data as JsonElement
                val type = object : TypeToken<List<EditorFontCategory>>() {}.type
                Result.success(ApiCaller.gson.fromJson<List<EditorFontCategory>>(data, type))
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            // 从错误响应体中解析错误信息
            val errorMessage = ApiCaller.parseErrorMessage(e.response()?.errorBody()?.string())
            Result.failure(Exception(errorMessage))
        } catch (e: IOException) {
            e.printStackTrace()
            Result.failure(Exception("网络连接错误"))
        } catch (e: CancellationException) {
            // Rethrown before the generic Exception catch so cancellation still propagates instead
            // of becoming a failure.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(Exception("未知错误"))
        }

        // 缓存结果
        cachedFontCategories = result.getOrNull()
        return result
    }
}
