/*
 * Single required dataType, serialized by Gson under the data_type key.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

data class SystemDataCategoryRequestParams(
    @SerializedName("data_type")
    val dataType: String
)
