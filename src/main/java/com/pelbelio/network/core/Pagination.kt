/*
 * Paging metadata deserialized from snake_case JSON, where every field may be null.
 */
package com.pelbelio.network.core

import com.google.gson.annotations.SerializedName

data class Pagination(
    val current: Int?,
    @SerializedName("page_index") val pageIndex: Int?,
    @SerializedName("page_size") val pageSize: Int?,
    val total: Int?,
    @SerializedName("total_page") val totalPage: Int?
) {

    fun hasNextPage(): Boolean {
        // A null totalPage or pageIndex means no next page; for example, pageIndex 2 with
        // totalPage 3 gives true, so nextPageIndex returns 3.
        return totalPage?.let { pageIndex != null && pageIndex < it } ?: false
    }

    /**
     * 计算下一页的页码，如果没有下一页则返回 null。
     * 此方法利用了 hasNextPage 方法来确定是否有下一页。
     */
    fun nextPageIndex(): Int? {
        if (hasNextPage()) return pageIndex?.plus(1)
        return null
    }

}
