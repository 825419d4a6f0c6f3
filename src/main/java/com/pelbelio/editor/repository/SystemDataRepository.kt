/*
 * Loads the editor's system variable lists from EditorApi and keeps each one in its own in-memory
 * field for later calls. The lists are text variables grouped in categories, plus QR code, barcode
 * and table variables. Each fetch sends SystemDataRequestParams with a dataType, checks the
 * response code and decodes the JSON payload with ApiCaller.gson. An inner try maps HTTP, network
 * and other errors to a failed Result. The outer layer turns every failure into a successful empty
 * list, so callers never get a failed Result; only coroutine cancellation escapes.
 */
package com.pelbelio.editor.repository

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.pelbelio.editor.data.SystemData
import com.pelbelio.editor.data.SystemDataCategory
import com.pelbelio.network.api.EditorApi
import com.pelbelio.network.core.ApiCaller
import com.pelbelio.network.core.PaginationResult
import com.pelbelio.network.data.SystemDataRequestParams
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * 这里封装了 接口调用,以及异常处理逻辑
 * */
class SystemDataRepository(private val api: EditorApi, val context: Context) {

    // 变量缓存
    private var cachedTextVariables: List<SystemDataCategory>? = null
    /**
     * Null means the list has not been fetched yet. The code and table caches are set only by a
     * successful fetch.
     */
    private var cachedQRCodeVariables: List<SystemData>? = null
    private var cachedBarcodeVariables: List<SystemData>? = null
    private var cachedTableVariables: List<SystemData>? = null

    /**
     * 获取系统文本变量数据
     */
    suspend fun fetchSystemTextVariables(refresh: Boolean? = false): Result<List<SystemDataCategory>> {
        // 如果有缓存数据,且不需要刷新,则直接返回缓存数据
        if (refresh != true && cachedTextVariables != null && cachedTextVariables!!.isNotEmpty()) {
            // A null refresh counts as false. An empty cache is never served, so an earlier
            // failure or empty response leads to a new request.
            return Result.success(cachedTextVariables!!)
        }
        try {
            // The inner try produces a Result instead of throwing. The outer try only backs it up,
            // so anything that escapes becomes an empty success.
            val result: Result<List<SystemDataCategory>> = try {
                val params=SystemDataRequestParams(
                    dataType = "text_variable"
                )
                val response = api.fetchTextVariables(params = params)
                if (response.code == 200 && response.data != null) {
                    // If data is not a JsonElement, the cast throws ClassCastException, and the
                    // generic catch below turns it into an unknown-error failure.
                    val data = response.data as JsonElement
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so Gson builds SystemDataCategory objects rather than untyped maps.
                    val type = object : TypeToken<List<SystemDataCategory>>() {}.type
                    Result.success(ApiCaller.gson.fromJson<List<SystemDataCategory>>(data, type))
                } else {
                    Result.failure(Exception(response.message))
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                // Any step of this chain may be null, so parseErrorMessage receives either the
                // error body text or null.
                val errorBody = e.response()?.errorBody()?.string()
                Result.failure(Exception(ApiCaller.parseErrorMessage(errorBody)))
            } catch (e: IOException) {
                e.printStackTrace()
                Result.failure(Exception("网络连接错误"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(Exception("未知错误"))
            }
            // A failure stores an empty list here. For example, after an IOException the cache
            // becomes empty, and the next call fetches again because the cache check requires a
            // non-empty list.
            cachedTextVariables = result.getOrNull() ?: emptyList()
            return Result.success(cachedTextVariables!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.success(emptyList())
        }
    }

    /**
     * 获取系统二维码/条形码变量数据
     */
    suspend fun fetchSystemCodeVariables(isQRCode: Boolean): Result<List<SystemData>> {
        // QR code and barcode lists use separate caches, chosen by isQRCode. There is no refresh
        // flag, so a stored list, even an empty one, stays until the repository is recreated.
        if (isQRCode && cachedQRCodeVariables != null) {
            return Result.success(cachedQRCodeVariables!!)
        }
        if (!isQRCode && cachedBarcodeVariables != null) {
            return Result.success(cachedBarcodeVariables!!)
        }
        try {
            val result: Result<PaginationResult<List<SystemData>>> = try {
                val params=SystemDataRequestParams(
                    dataType = if (isQRCode) "qrcode_variable" else "barcode_variable"
                )
                val response = api.fetchCodeVariables(params = params)
                if (response.code == 200 && response.data != null) {
                    val data = response.data as JsonElement
                    // The payload is a pagination wrapper; only its data list is kept and the
                    // other page fields are dropped.
                    val type = object : TypeToken<PaginationResult<List<SystemData>>>() {}.type
                    Result.success(ApiCaller.gson.fromJson<PaginationResult<List<SystemData>>>(data, type))
                } else {
                    Result.failure(Exception(response.message))
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                val errorBody = e.response()?.errorBody()?.string()
                Result.failure(Exception(ApiCaller.parseErrorMessage(errorBody)))
            } catch (e: IOException) {
                e.printStackTrace()
                Result.failure(Exception("网络连接错误"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(Exception("未知错误"))
            }
            // A failed request returns an empty list without touching the cache, so the next call
            // retries.
            if (result.isFailure) return Result.success(emptyList())
            // A successful response whose wrapper has null data is stored as an empty list, which
            // the non-null cache check then serves on every later call.
            val data = result.getOrNull()?.data ?: emptyList()
            if (isQRCode) {
                cachedQRCodeVariables = data
                return Result.success(cachedQRCodeVariables!!)
            } else {
                cachedBarcodeVariables = data
                return Result.success(cachedBarcodeVariables!!)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.success(emptyList())
        }
    }

    /**
     * 获取系统表格变量数据
     */
    suspend fun fetchSystemTableVariables(): Result<List<SystemData>> {
        // Any non-null cache is returned without a new request until this repository is
        // recreated. A failed fetch stores nothing, so the next call asks again.
        if (cachedTableVariables != null) {
            return Result.success(cachedTableVariables!!)
        }
        try {
            val result: Result<PaginationResult<List<SystemData>>> = try {
                val params=SystemDataRequestParams(
                    dataType = "table_variable"
                )
                val response = api.fetchTextVariables(params = params)
                if (response.code == 200 && response.data != null) {
                    val data = response.data as JsonElement
                    val type = object : TypeToken<PaginationResult<List<SystemData>>>() {}.type
                    Result.success(ApiCaller.gson.fromJson<PaginationResult<List<SystemData>>>(data, type))
                } else {
                    Result.failure(Exception(response.message))
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                val errorBody = e.response()?.errorBody()?.string()
                Result.failure(Exception(ApiCaller.parseErrorMessage(errorBody)))
            } catch (e: IOException) {
                e.printStackTrace()
                Result.failure(Exception("网络连接错误"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(Exception("未知错误"))
            }
            if (result.isFailure) return Result.success(emptyList())
            // As with the code lists, null data inside a successful response is cached as an empty
            // list.
            val data = result.getOrNull()?.data ?: emptyList()
            cachedTableVariables = data
            return Result.success(cachedTableVariables!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Returns an empty success here as well, so callers of the table fetch cannot tell a
            // failure from an empty list.
            return Result.success(emptyList())
        }
    }
}
