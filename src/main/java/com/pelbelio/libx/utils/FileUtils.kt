package com.pelbelio.libx.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.security.MessageDigest

object FileUtils {

    /**
     * Copies the content behind uri to a file in the cache folder; null when it can't be read.
     */
    fun getFileByUri(context: Context, uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        var name: String? = null
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) name = cursor.getString(index)
        }
        val safeName = name?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        val file = File(context.cacheDir, safeName ?: "${System.currentTimeMillis()}")
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A stable file name for a url: the MD5 of the url, with the url's extension.
     */
    fun generateFileNameFromUrl(url: String): String {
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }
        val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        return if (extension.isEmpty()) md5 else "$md5.$extension"
    }
}
