/*
 * Calls the editor API to load the global editor config, to load one label's detail and to save a
 * label. Each call returns a Result. Each method checks that the response code is 200 and that
 * data is present, then parses data with the shared ApiCaller.gson. Each method turns HTTP,
 * network and other errors into failures with a readable message, and it rethrows coroutine
 * cancellation. Only the global config is kept between calls, in fabricGlobalData.
 */
package com.pelbelio.editor.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelbelio.editor.data.Label
import com.pelbelio.fabric.data.FabricGlobalData
import com.pelbelio.network.api.EditorApi
import com.pelbelio.network.core.ApiCaller
import com.pelbelio.network.data.GlobalConfigRequestParams
import com.pelbelio.network.data.IDRequestParams
import com.pelbelio.network.data.SaveLabelResponse
import com.pelbelio.state_lib.constants.GlobalConfig
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class EditorRepository(
    private val api: EditorApi,
    val context: Context
) {
    /**
     * This field holds the config from the last successful fetch. It stays null until a fetch
     * succeeds, and only fetchEditorGlobalConfig writes it.
     */
    var fabricGlobalData: FabricGlobalData? = null
        private set

    suspend fun fetchEditorGlobalConfig(): Result<FabricGlobalData> {
        // A config already stored is returned at once, with no network request.
        if (fabricGlobalData != null) {
            Timber.d("fabricGlobalData 命中缓存... $fabricGlobalData")
            return Result.success(fabricGlobalData!!)
        }
        // In the also block after the try, getOrNull stores the parsed config on success and null
        // on failure. A failed fetch therefore leaves the cache empty, and the next call tries
        // again.
        return try {
            val response = api.fetchEditorConfig(
                GlobalConfigRequestParams(
                    "Android",
                    GlobalConfig.appModule.value
                )
            )
            // A non-200 code or missing data becomes a failure that carries the server's message.
            if (response.code == 200 && response.data != null) {
                // The anonymous TypeToken gives Gson the full target type to parse response.data
                // into.
                val type = object : TypeToken<FabricGlobalData>() {}.type
                Result.success(ApiCaller.gson.fromJson<FabricGlobalData>(response.data, type))
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            // The raw error body may be null. ApiCaller.parseErrorMessage turns it into the
            // failure message.
            val message = e.response()?.errorBody()?.string()
            Result.failure(Exception(ApiCaller.parseErrorMessage(message)))
        } catch (e: IOException) {
            e.printStackTrace()
            Result.failure(Exception("网络连接错误"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(Exception("未知错误"))
        }.also { result ->
            fabricGlobalData = result.getOrNull()
        }
    }

    /**
     * This method asks for the label with the given id and parses it into a Label. It maps errors
     * the same way as the config fetch, but it caches nothing.
     */
    suspend fun fetchLabelDetail(id: Int): Result<Label> {
        return try {
            val response = api.fetchLabelDetail(IDRequestParams(id))
            if (response.code == 200 && response.data != null) {
                val type = object : TypeToken<Label>() {}.type
                Result.success(ApiCaller.gson.fromJson<Label>(response.data, type))
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            val message = e.response()?.errorBody()?.string()
            Result.failure(Exception(ApiCaller.parseErrorMessage(message)))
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
    
    /**
     * This method sends the label as a JSON object and parses the server's reply into
     * SaveLabelResponse. It maps errors the same way as the other calls.
     */
    suspend fun saveLabel(label: Label?): Result<SaveLabelResponse> {
        // The label is turned into a JSON tree with a new default Gson instance rather than
        // ApiCaller.gson. This conversion runs before the try block, so the error mapping below
        // does not cover it.
        val jsonObject = Gson().toJsonTree(label).asJsonObject
        return try {
            val response = api.saveLabel(jsonObject)
            if (response.code == 200 && response.data != null) {
                val type = object : TypeToken<SaveLabelResponse>() {}.type
                Result.success(ApiCaller.gson.fromJson<SaveLabelResponse>(response.data, type))
            } else {
                Result.failure(Exception(response.message))
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            val message = e.response()?.errorBody()?.string()
            Result.failure(Exception(ApiCaller.parseErrorMessage(message)))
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
