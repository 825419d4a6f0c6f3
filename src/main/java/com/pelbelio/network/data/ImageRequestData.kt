/*
 * Gson-serialized paging fields plus an optional category, sent under snake_case JSON keys.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

data class ImageRequestData(
    @SerializedName("image_category")
    val imageCategory: Int? = null,
    @SerializedName("page_size")
    val pageSize: Int,
    @SerializedName("page_index")
    val pageIndex: Int
)
