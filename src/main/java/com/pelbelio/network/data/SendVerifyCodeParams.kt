/*
 * Phone payload whose optional countryCode is sent under the key country_code.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

data class SendVerifyCodeParams(
    @SerializedName("country_code")
    val countryCode: String? = null,
    val phone: String
)
