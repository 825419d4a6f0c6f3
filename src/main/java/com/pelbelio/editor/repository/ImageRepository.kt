/*
 * Loads the user's images, recommended images, icon categories and per-category icons from
 * EditorApi. Each result is kept in a field of the instance, so a later call with refresh false
 * returns it without a request. Every fetch follows the same path: call the api, accept only code
 * 200 with non-null data, cast the data to JsonElement and parse it with Gson through a TypeToken
 * subclass. HttpException, IOException and other exceptions become a failed Result, while
 * CancellationException is rethrown. The methods differ in how a failed fetch reaches the caller
 * and the cache. downloadImage hands its work to ImageCacheManager on the IO dispatcher.
 */
package com.pelbelio.editor.repository

import android.content.Context

import com.google.gson.JsonElement
import com.pelbelio.editor.data.EditorIcon
import com.pelbelio.editor.data.EditorImage
import com.pelbelio.editor.data.SystemDataCategory
import com.pelbelio.editor.enums.EditorImageType
import com.pelbelio.editor.network.ImageCacheManager
import com.pelbelio.network.api.EditorApi
import com.pelbelio.network.core.ApiCaller
import com.pelbelio.network.core.PaginationResult
import com.pelbelio.network.data.ImageRequestData
import com.pelbelio.network.data.SystemDataCategoryRequestParams
import com.pelbelio.network.data.SystemDataRequestParams

import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

class ImageRepository(private val api: EditorApi,val context: Context) {
    /**
     * Null until the first successful recommend fetch, then holds the parsed list, which may be
     * empty.
     */
    private var cachedRecommendImages: List<EditorImage>? = null
    /**
     * Once set, this list always begins with the ADD entry, even after a failed fetch.
     */
    private var cachedMyImages: List<EditorImage>? = null

    suspend fun fetchMyImages(refresh: Boolean? = false): Result<List<EditorImage>> {
        // A null refresh compares unequal to false, so it skips the cache just like true. A cached
        // list of size 1 holds only the ADD entry, so it is treated as a miss; after a failed
        // fetch, for example, the next call tries again.
        if (refresh == false && cachedMyImages != null && cachedMyImages!!.size > 1) {
            return Result.success(cachedMyImages!!)
        }
        return try {
            val result: Result<PaginationResult<List<EditorImage>>> = try {
                // Asks for page 1 with size 1000, so at most the first 1000 images are loaded in
                // this single call.
                val response = api.fetchMyPictures(ImageRequestData(pageIndex = 1, pageSize = 1000))
                if (response.code == 200 && response.data != null) {
                    // A payload that is not a JsonElement throws ClassCastException here, which
                    // the generic catch below turns into a failure.
                    val json = response.data as JsonElement
                    Result.success(
                        ApiCaller.gson.fromJson<PaginationResult<List<EditorImage>>>(json, MyImagesPageToken().type)
                    )
                } else {
                    Result.failure(Exception(response.message))
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                Result.failure(Exception(ApiCaller.parseErrorMessage(e.response()?.errorBody()?.string())))
            } catch (e: IOException) {
                e.printStackTrace()
                Result.failure(Exception("网络连接错误"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(Exception("未知错误"))
            }
            // A failure and null data both collapse to an empty list here, so the inner error
            // never reaches the caller; toMutableList allows the insert below. For example, three
            // server images become a four-item list with ADD at index 0.
            val data = (result.getOrNull()?.data ?: emptyList()).toMutableList()
            data.add(0, EditorImage(type = EditorImageType.ADD))
            cachedMyImages = data
            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // On unexpected failure still offer the "add" entry
            Result.success(listOf(EditorImage(type = EditorImageType.ADD)))
        }
    }

    suspend fun fetchRecommendImages(refresh: Boolean? = false): Result<List<EditorImage>> {
        // Unlike fetchMyImages, an empty cached list counts as a hit; failed fetches are not
        // cached.
        if (refresh == false && cachedRecommendImages != null) {
            return Result.success(cachedRecommendImages!!)
        }
        return try {
            val result: Result<PaginationResult<List<EditorImage>>> = try {
                val response = api.fetchRecommendImages(SystemDataRequestParams(dataType = "recommend_image"))
                if (response.code == 200 && response.data != null) {
                    val json = response.data as JsonElement
                    Result.success(
                        ApiCaller.gson.fromJson<PaginationResult<List<EditorImage>>>(json, RecommendImagesPageToken().type)
                    )
                } else {
                    Result.failure(Exception(response.message))
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                Result.failure(Exception(ApiCaller.parseErrorMessage(e.response()?.errorBody()?.string())))
            } catch (e: IOException) {
                e.printStackTrace()
                Result.failure(Exception("网络连接错误"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(Exception("未知错误"))
            }
            // Failures are returned to the caller and leave the cache untouched.
            val page = result.getOrElse { return Result.failure(it) }
            // A success with null data is stored as an empty list, which the cache check above
            // then treats as a hit.
            val data = (page.data ?: emptyList()).toMutableList()
            cachedRecommendImages = data
            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike fetchMyImages, errors from this outer block reach the caller as a failure.
            Result.failure(e)
        }
    }

    /**
     * 下载图片并返回本地File
     * @param url 图片网络地址
     * @param onProgress 进度回调
     */
    suspend fun downloadImage(context: Context, url: String, onProgress: (Int) -> Unit): File =
        withContext(Dispatchers.IO) {
            // Uses the context argument, which shadows the repository's own context property. Any
            // exception from the download propagates to the caller.
            ImageCacheManager.downloadImageWithProgress(context, url, onProgress)
        }

    /**
     * Null both before the first load and after a failed load, so either state triggers a new
     * request.
     */
    private var iconCategories: List<SystemDataCategory>? = null
    suspend fun fetchIconCategory(refresh: Boolean? = false): Result<List<SystemDataCategory>?> {
        // As in the other fetches, a null refresh bypasses the cache.
        if (refresh == false && iconCategories != null) {
            Timber.d("命中 icon category")
            return Result.success(iconCategories)
        }
        return try {
            Timber.d("未命中 icon category")
            val result: Result<List<SystemDataCategory>> = try {
                val response = api.fetchSystemDataCategory(SystemDataCategoryRequestParams(dataType = "icon"))
                if (response.code == 200 && response.data != null) {
                    val json = response.data as JsonElement
                    Result.success(
                        ApiCaller.gson.fromJson<List<SystemDataCategory>>(json, SystemDataCategoryListToken().type)
                    )
                } else {
                    Result.failure(Exception(response.message))
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                Result.failure(Exception(ApiCaller.parseErrorMessage(e.response()?.errorBody()?.string())))
            } catch (e: IOException) {
                e.printStackTrace()
                Result.failure(Exception("网络连接错误"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(Exception("未知错误"))
            }
            // On failure this stores null and returns success(null), so the caller sees no error
            // message and the next call retries.
            iconCategories = result.getOrNull()
            Result.success(iconCategories)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
    /**
     * Icon lists keyed by category id; a missing key means the list is not yet loaded or its last
     * load failed.
     */
    private var icons= mutableMapOf<Int,List<EditorIcon>>()
    suspend fun fetchIcons(id:Int,refresh: Boolean? = false): Result<List<EditorIcon>?> {
        if (refresh == false && icons[id] != null) {
            return Result.success(icons[id]!!)
        }
        return try {
            val result: Result<PaginationResult<List<EditorIcon>>> = try {
                val response = api.fetchIcons(SystemDataRequestParams(id = id))
                if (response.code == 200 && response.data != null) {
                    val json = response.data as JsonElement
                    Result.success(
                        ApiCaller.gson.fromJson<PaginationResult<List<EditorIcon>>>(json, EditorIconPageToken().type)
                    )
                } else {
                    Result.failure(Exception(response.message))
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                Result.failure(Exception(ApiCaller.parseErrorMessage(e.response()?.errorBody()?.string())))
            } catch (e: IOException) {
                e.printStackTrace()
                Result.failure(Exception("网络连接错误"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(Exception("未知错误"))
            }
            val data = result.getOrNull()?.data
            // Only non-null data is cached, and a cached empty list counts as a hit on later
            // calls. A failure leaves any earlier entry for this id in place, even when refresh
            // was requested.
            if(data!=null){
                icons[id] = data
            }
            // The caller gets success(null) for any inner failure, the same as for a page whose
            // data was null.
            Result.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
