/*
 * Parameters for fetching one page of the label list, filtered by keyword, cloud, public, sort and
 * category.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

/**
 * Every filter is nullable and defaults to null; paging defaults to pageIndex 1 with pageSize 10.
 */
data class FetchLabelListParams(
    val keyword: String? = null,
    @SerializedName("is_cloud")
    val isCloud: Boolean? = null,
    @SerializedName("is_public")
    val isPublic: Boolean? = null,
    @SerializedName("page_size")
    val pageSize: Int = 10,
    @SerializedName("page_index")
    val pageIndex: Int = 1,
    val sort: String? = null,
    @SerializedName("category_id")
    val categoryId: Int? = null
)
