package com.pelbelio.editor.network

import android.content.Context
import com.pelbelio.libx.utils.FileUtils
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Images downloaded by url into the cache folder, under the same name a label's resources get
 * (FileUtils.generateFileNameFromUrl), so a url is fetched once.
 */
object ImageCacheManager {
    private val client = OkHttpClient()

    /**
     * Blocking; progress is reported in percent (0 to 100), and 100 at once for a cached image.
     */
    fun downloadImageWithProgress(context: Context, url: String, onProgress: (Int) -> Unit): File {
        val file = File(context.cacheDir, FileUtils.generateFileNameFromUrl(url))
        if (file.exists()) {
            onProgress(100)
            return file
        }
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("下载图片失败: ${response.code}")
            val body = response.body!!
            val total = body.contentLength()
            val part = File(file.path + ".part")
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var read = 0L
                    var count: Int
                    while (input.read(buffer).also { count = it } != -1) {
                        output.write(buffer, 0, count)
                        read += count
                        if (total > 0) onProgress((read * 100 / total).toInt())
                    }
                }
            }
            if (!part.renameTo(file)) throw IOException("保存图片失败")
        }
        return file
    }
}
