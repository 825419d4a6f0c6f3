package com.pelbelio.editor.network

import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a font file, reporting progress from 0 to 1 while the length is known. The file
 * appears under its name only once complete, so a broken download never passes for a font.
 */
class FontDownloader @Inject constructor(private val okHttpClient: OkHttpClient) {

    suspend fun downloadFont(url: String, file: File, onProgress: (Float) -> Unit) = withContext(Dispatchers.IO) {
        okHttpClient.downloadTo(url, file, "字体", onProgress)
    }
}

/**
 * Writes the body at url to file through a ".part" file, reporting the fraction done (0 to 1)
 * while the length is known.
 */
internal fun OkHttpClient.downloadTo(url: String, file: File, what: String, onProgress: (Float) -> Unit) {
    newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("下载${what}失败: ${response.code}")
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
                    if (total > 0) onProgress(read.toFloat() / total)
                }
            }
        }
        if (!part.renameTo(file)) throw IOException("保存${what}失败")
    }
}
