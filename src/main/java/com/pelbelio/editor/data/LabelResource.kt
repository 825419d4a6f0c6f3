/*
 * Describes one downloadable label resource, taking a file name from the URL when none is given,
 * and matches resources by type and URL.
 */
package com.pelbelio.editor.data

import android.text.TextUtils
import com.pelbelio.fabric.enums.FabricResourceType
import com.pelbelio.libx.utils.FileUtils
import java.io.File

data class LabelResource(
    val resourceType: FabricResourceType,   // 资源类型
    val id: String? = null,                 // 资源id
    val url: String? = null,                // 下载url
    var filename: String? = null,           // 文件名称，如果为空，url和filename其中一个必须有值
    var file: File? = null,                 // 保存的文件
){
    init {
        // 如果没有传文件名，从url取一个文件名并赋值给filename
        if (url != null && filename == null) {
            filename = FileUtils.generateFileNameFromUrl(url)
        }
    }

    /**
     * Returns true when any entry has the same type and URL, ignoring id and filename;
     * TextUtils.equals treats two null URLs as equal.
     */
    fun hasSameResource(list: List<LabelResource>): Boolean {
        if (list.isEmpty()) {
            return false
        }

        list.forEach {
            if (it.resourceType == resourceType
                && TextUtils.equals(it.url, url)){
                return true
            }
        }

        return false
    }

    companion object {
        /**
         * Returns the first IMAGE entry whose URL equals the given one, or null when none matches.
         */
        fun findImageResource(list: List<LabelResource>, url: String): LabelResource? {
            list.forEach {
                if (it.resourceType == FabricResourceType.IMAGE
                    && TextUtils.equals(url, it.url)) {
                    return it
                }
            }
            return null
        }
    }
}
