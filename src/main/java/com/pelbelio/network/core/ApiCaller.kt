/*
 * Wraps suspend network calls returning ApiResponse<JsonElement> into Result values, parsing
 * successful data with the lazily created shared Gson into a reified type. Both wrappers catch
 * errors in the same order: HTTP errors take their message from the error body via
 * parseErrorMessage, I/O and other exceptions get fixed messages, and cancellation is rethrown.
 */
package com.pelbelio.network.core

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException

object ApiCaller {
    // 懒加载的共享 Gson 实例
    val gson by lazy { Gson() }

    inline fun <reified T> parseJsonElement(element: JsonElement): T {
        // The anonymous TypeToken subclass, with T reified by inlining, keeps generic arguments
        // such as List<Foo> that a plain class literal would lose.
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson(element, type)
    }

    suspend inline fun <reified T> safeCallKuntieApi(
        apiCall: suspend () -> ApiResponse<JsonElement>
    ): Result<T> {
        return try {
            val response = apiCall()
            // Any other code, or code 200 with null data, becomes a failure carrying the server's
            // message.
            if (response.code == 200 && response.data != null) {
                val type: Type = object : TypeToken<T>() {}.type
                val parsedResult: T = gson.fromJson(response.data, type)
                Result.success(parsedResult)
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            val errorBody = e.response()?.errorBody()?.string()
            val errorMessage = parseErrorMessage(errorBody)
            Result.failure(Exception(errorMessage))
        } catch (e: IOException) {
            e.printStackTrace()
            Result.failure(Exception("网络连接错误"))
        } catch (e: CancellationException) {
            // This branch must stay before the Exception branch so coroutine cancellation
            // propagates instead of becoming a failure.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(Exception("未知错误"))
        }
    }

    // 分页数据处理，返回 PaginationResult
    suspend inline fun <reified T> safeCallKuntiePaginationApi(
        apiCall: suspend () -> ApiResponse<JsonElement>
    ): Result<PaginationResult<T>> {
        return try {
            val response = apiCall()
            if (response.code == 200 && response.data != null) {
                // Same flow as safeCallKuntieApi, but data is parsed as a PaginationResult
                // wrapping T.
                val type: Type = object : TypeToken<PaginationResult<T>>() {}.type
                val paginationResult: PaginationResult<T> = gson.fromJson(response.data, type)
                Result.success(paginationResult)
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: HttpException) {
            e.printStackTrace()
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

    // 错误消息解析方法
    fun parseErrorMessage(json: String?): String? {
        return try {
            val gson = Gson()
            // A null or malformed body throws inside the try and yields the fixed fallback text,
            // while a body parsed without a message field returns null.
            gson.fromJson(json, ApiResponse::class.java).message
        } catch (e: Exception) {
            "错误信息解析失败"
        }
    }
}
