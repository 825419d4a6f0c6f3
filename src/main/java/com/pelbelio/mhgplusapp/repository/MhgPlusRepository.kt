/*
 * Wraps the network API calls for login, label listing, label categories and label deletion, and
 * turns each response into a Kotlin Result. Each suspend method follows the same steps: call the
 * API, accept the response only when its code is 200 and its data is non-null, decode that data
 * with the shared Gson instance, and map HTTP, I/O and other exceptions to failures with fixed or
 * parsed messages. Label listing is instead exposed as a Paging 3 flow, whose inner paging source
 * runs the same call-and-decode steps for each page.
 */
package com.pelbelio.mhgplusapp.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.reflect.TypeToken
import com.pelbelio.editor.data.Label
import com.pelbelio.mhgplusapp.enums.LabelSourceEnum
import com.pelbelio.network.api.KuntieApi
import com.pelbelio.network.core.ApiCaller
import com.pelbelio.network.core.PaginationResult
import com.pelbelio.network.data.AuthCodeLoginParams
import com.pelbelio.network.data.EmptyResult
import com.pelbelio.network.data.FetchLabelListParams
import com.pelbelio.network.data.IDRequestParams
import com.pelbelio.network.data.KuntieLoginResult
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import timber.log.Timber

/**
 * Holds the API client; the inner paging source uses this same instance.
 */
class MhgPlusRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val api: KuntieApi
    ) {
    suspend fun loginByAuthCode(authCode: String): Result<KuntieLoginResult> {
        return try {
            api.loginByAuthCode(AuthCodeLoginParams(authCode)).let {
                // A 200 code with null data still counts as a failure and carries the server's
                // message.
                if (it.code == 200 && it.data != null) {
                    // The anonymous TypeToken subclass keeps the full target type at runtime so
                    // Gson knows what to build; for the generic list types below this is needed
                    // because of type erasure.
                    val result: KuntieLoginResult = ApiCaller.gson.fromJson(it.data, object : TypeToken<KuntieLoginResult>() {}.type)
                    Result.success(result)
                } else {
                    Result.failure(Exception(it.message))
                }
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            // The error body is read only here and handed to the parser; a missing response or
            // body gives null, which is passed on as is.
            val errorBodyStr = e.response()?.errorBody()?.string()
            Result.failure(Exception(ApiCaller.parseErrorMessage(errorBodyStr)))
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
     * Returns a cold flow that loads pages of 10 labels for the given filters; a null keyword or
     * category is passed into the request unchanged.
     */
    fun getLabels(keyword: String?, labelSource: LabelSourceEnum, category: Int?): Flow<PagingData<Label>> {
        Timber.d("加载标签列表... ")
        return Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = { MhgPlusLabelPagingSource(keyword, labelSource, category) }
        ).flow
    }

    inner class MhgPlusLabelPagingSource(private val keyword: String?, private val labelSource: LabelSourceEnum, private val category: Int?) :
        PagingSource<Int, Label>() {
        /**
         * A null refresh key makes a refresh call load with a null key, which becomes page 1, so a
         * refresh restarts from the first page rather than near the current scroll position.
         */
        override fun getRefreshKey(state: PagingState<Int, Label>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Label> {
            // Pages are 1-based: the first load has no key and requests page 1.
            val page: Int = params.key ?: 1
            Timber.d("加载标签列表... load... $page")
            val fetchLabelListParams = FetchLabelListParams(keyword, labelSource.requestParams.second, labelSource.requestParams.first, pageIndex = page, categoryId = category)
            val result: Result<PaginationResult<List<Label>>> = try {
                api.fetchMyLabelList(fetchLabelListParams).let {
                    if (it.code == 200 && it.data != null) {
                        val resultData: PaginationResult<List<Label>> =
                            ApiCaller.gson.fromJson(it.data, object : TypeToken<PaginationResult<List<Label>>>() {}.type)
                        Result.success(resultData)
                    } else {
                        Result.failure(Exception(it.message))
                    }
                }
            } catch (e: HttpException) {
                e.printStackTrace()
                val errorBodyStr = e.response()?.errorBody()?.string()
                Result.failure(Exception(ApiCaller.parseErrorMessage(errorBodyStr)))
            } catch (e: IOException) {
                e.printStackTrace()
                Result.failure(Exception("网络连接错误"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(Exception("未知错误"))
            }
            // Success becomes a page with no previous key, so paging only moves forward, and the
            // next key comes from the server's pagination data. Failure becomes LoadResult.Error,
            // which shows up in the paging load state instead of being thrown.
            return result.fold(
                onSuccess = {
                    LoadResult.Page(
                        data = it.data,
                        prevKey = null,
                        nextKey = it.pagination.nextPageIndex() // The key for the next page.
                    )
                },
                onFailure = { LoadResult.Error(it) }
            )
        }
    }

    /**
     * Fetches the label categories as one unpaged list.
     */
    suspend fun getLabelCategory(): Result<List<com.pelbelio.editor.data.LabelCategory>> {
        return try {
            api.fetchLabelCategory().let {
                if (it.code == 200 && it.data != null) {
                    val result: List<com.pelbelio.editor.data.LabelCategory> = ApiCaller.gson.fromJson(it.data, object : TypeToken<List<com.pelbelio.editor.data.LabelCategory>>() {}.type)
                    Result.success(result)
                } else {
                    Result.failure(Exception(it.message))
                }
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            val errorBodyStr = e.response()?.errorBody()?.string()
            Result.failure(Exception(ApiCaller.parseErrorMessage(errorBodyStr)))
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

    suspend fun deleteLabel(id: Int): Result<EmptyResult> {
        return try {
            api.deleteLabel(IDRequestParams(id)).let {
                if (it.code == 200 && it.data != null) {
                    // Even a deletion is treated as successful only when the server returns a
                    // non-null data payload, which is decoded into EmptyResult.
                    val result: EmptyResult = ApiCaller.gson.fromJson(it.data, object : TypeToken<EmptyResult>() {}.type)
                    Result.success(result)
                } else {
                    Result.failure(Exception(it.message))
                }
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            val errorBodyStr = e.response()?.errorBody()?.string()
            Result.failure(Exception(ApiCaller.parseErrorMessage(errorBodyStr)))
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
