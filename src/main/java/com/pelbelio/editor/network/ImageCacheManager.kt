package com.pelbelio.editor.network

import android.content.Context
import com.pelbelio.libx.utils.FileUtils
import java.io.File
import okhttp3.OkHttpClient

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
        client.downloadTo(url, file, "图片") { onProgress((it * 100).toInt()) }
        return file
    }
}
