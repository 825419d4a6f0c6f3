/*
 * Phone-and-password payload for Gson; authCode defaults to true, and countryCode may be null.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

data class PasswordLoginParams(
    @SerializedName("country_code")
    val countryCode: String? = null,
    val phone: String,
    val password: String,
    @SerializedName("authcode")
    val authCode: Boolean? = true
)
