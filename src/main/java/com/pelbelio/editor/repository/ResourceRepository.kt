/*
 * Moves label resources between the server and local storage: downloads put each resource into the
 * app cache directory one after another, and uploads post local images as multipart forms and keep
 * the URL the server returns. downloadResource runs downloadSingle for each item and wraps its
 * byte progress in ResourceProcessing events that carry the item's index and the list size.
 * isInsideDir limits where downloaded files may land. Both batch methods report success per item
 * as a Boolean in a pair instead of throwing, and they set file or url on the objects passed in,
 * so callers see those objects changed.
 */
package com.pelbelio.editor.repository

import android.content.Context
import com.pelbelio.editor.data.LabelResource
import com.pelbelio.editor.data.ResourceProcessing
import com.pelbelio.editor.enums.ResourceDownloadState
import com.pelbelio.editor.network.downloadTo
import com.pelbelio.fabric.data.PendingLocalResource
import com.pelbelio.network.api.EditorApi
import com.pelbelio.state_lib.UserManager
import com.pelbelio.state_lib.constants.GlobalConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import timber.log.Timber

/**
 * The injected okHttpClient serves downloads, and userManager supplies the bearer token for
 * uploads.
 */
class ResourceRepository(
    private val api : EditorApi,
    private val okHttpClient: OkHttpClient,
    @ApplicationContext val context : Context,
    val userManager: UserManager
) {

    /**
     * 下载结果
     * @return List<Pair<LabelResource,Boolean>>, Boolean: 是否下载成功
     */
    suspend fun downloadResource(resources: List<LabelResource>, onProgress: (ResourceProcessing) -> Unit): List<Pair<LabelResource,Boolean>> {
        // Items are handled one at a time, so each resource's STARTED event comes after the
        // previous one's final event. For three resources, the second gets events with index 1 and
        // total 3, starting at 0f and ending at 1f.
        val downloadResult: MutableList<Pair<LabelResource, Boolean>> = mutableListOf()
        resources.forEachIndexed { index, resource ->
            onProgress(ResourceProcessing(resource, index, resources.size, 0f, ResourceDownloadState.STARTED))
            val result = downloadSingle(resource) { progress ->
                onProgress(ResourceProcessing(resource, index, resources.size, progress, ResourceDownloadState.DOWNLOADING))
            }
            Timber.d("下载资源完成.................. ${result.first}, 是否成功：${result.second}")
            // The last event reports 1f even on failure, so callers must read the state, not the
            // progress, to tell the outcomes apart.
            onProgress(ResourceProcessing(resource, index, resources.size, 1f, if (result.second) ResourceDownloadState.SUCCESS else ResourceDownloadState.FAILED))
            downloadResult.add(result)
        }
        return downloadResult
    }

    /**
     * 下载单个资源
     * @param item 资源
     * @param onProgress 进度回调
     * @return Pair<LabelResource, Boolean> 是否成功
     */
    private suspend fun downloadSingle(
        item: LabelResource,
        onProgress: (Float) -> Unit
    ): Pair<LabelResource, Boolean> = withContext(Dispatchers.IO) {
        // Each failure path gives a false pair instead of throwing, so one bad item does not stop
        // the batch in downloadResource.
        return@withContext try {
            // A null filename gives a null file, which the next check reports as a failure.
            val file = item.filename?.let {
                val f = File(context.cacheDir, it)
                f
            }
            if (file == null) {
                Timber.d("下载资源文件名为空，url: ${item.url}, file: ${item.filename}")
                return@withContext Pair(item, false)
            }
            // Rejects filenames that would resolve outside cacheDir, so nothing is written
            // elsewhere.
            if (!isInsideDir(context.cacheDir, file)) {
                Timber.d("下载资源文件名无效，url: ${item.url}, file: ${item.filename}")
                return@withContext Pair(item, false)
            }
            // 文件已存在，直接返回
            if (file.exists()) {
                // An existing file counts as success on its own; it is reused without contacting
                // the server.
                Timber.d("下载资源已存在，url: ${item.url}, file: ${file.absolutePath}")
                item.file = file
                return@withContext Pair(item, true)
            }
            Timber.d("开始下载资源... url: ${item.url}, file: ${file.absolutePath}")

            // A null url, a non-2xx answer or a broken read throws; the catch below turns it into
            // a failed result. The file appears only once complete (see downloadTo).
            okHttpClient.downloadTo(item.url!!, file, "资源", onProgress)
            item.file = file
            Pair(item, true)
        } catch (e: Exception) {
            e.printStackTrace()
            Pair(item, false)
        }
    }

    /**
     * Both paths are canonical, so ".." segments and symlinks are resolved before comparing.
     * Appending the separator rejects sibling folders that share the prefix, such as "cache2"
     * beside "cache"; a name resolving to baseDir itself is rejected too.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        // canonicalPath can throw IOException; inside downloadSingle the catch turns that into a
        // failed result.
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        return filePath != basePath && filePath.startsWith(basePath + File.separator)
    }

    /**
     * 上传待上传的资源
     * @param resources 待上传的资源列表
     * @param onProgress 进度回调
     * @return List<Pair<PendingLocalResource, Boolean>> 是否成功
     */
    suspend fun uploadPendingResources(resources: List<PendingLocalResource>, onProgress: ((Int, Long, Long) -> Unit)?): List<Pair<PendingLocalResource, Boolean>> = withContext(Dispatchers.IO) {
        // Uploads go through a client built here, not the injected okHttpClient.
        val client = OkHttpClient()
        val result = mutableListOf<Pair<PendingLocalResource, Boolean>>()

        for ((index, item) in resources.withIndex()) {
            // An item without a path is skipped with no result entry, so the returned list can be
            // shorter than the input while index still counts every item. For inputs [A with no
            // path, B], the result holds only B's pair, and B's progress reports index 1.
            item.path?: continue
            val file = File(item.path)
            var fileBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            if (onProgress != null) {
                // The callback gets the item's position in the input list, the bytes sent so far
                // and the total length.
                fileBody = ProgressRequestBody(fileBody) { bytesRead, contentLength ->
                    onProgress.invoke(index, bytesRead, contentLength)
                }
            }

            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, fileBody)
                .build()

            val request = Request.Builder()
                .url(GlobalConfig.API_HOST + "api/upload/image")
                .post(body)
                .addHeader("Authorization", "Bearer ${userManager.token.value}")
                .addHeader("App", "Android-" + GlobalConfig.appModule.value)
                .build()

            // A network error fails this item alone; the batch goes on with the next one.
            val response = try {
                client.newCall(request).execute()
            } catch (e: IOException) {
                result.add(Pair(item, false))
                continue
            }
            if (response.isSuccessful) {
                // Success needs a 2xx answer and a body shaped like {"data":{"url":...}}. A parse
                // error or a missing key marks the item failed, and url is assigned only after
                // getString succeeds.
                val json = response.body!!.string().trim()
                Timber.d("response url: $json")
                try {
                    val jsonObj = JSONObject(json)
                    val data = jsonObj.getJSONObject("data")
                    val url = data.getString("url")
                    item.url = url
                    result.add(Pair(item, true))
                } catch (e: Exception) {
                    result.add(Pair(item, false))
                }
            } else {
                Timber.d("Upload failed for ${file.name}: ${response.code}")
                // Closing the failed response frees its connection before the next item is sent.
                response.close()
                result.add(Pair(item, false))
            }
        }
        // Pairs keep input order for every item that had a path.
        return@withContext result
    }

}
