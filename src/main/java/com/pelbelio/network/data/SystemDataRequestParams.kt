/*
 * All four fields default to null, and Gson's default settings omit null fields from the JSON.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

data class SystemDataRequestParams(
    val id: Int? = null,
    @SerializedName("data_type")
    val dataType: String? = null,
    @SerializedName("page_size")
    val pageSize: Int? = null,
    @SerializedName("page_index")
    val pageIndex: Int? = null
)
