/*
 * Login request body for a phone number plus verification code; Gson writes the annotated fields
 * under their snake_case keys.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

data class VerifyCodeLoginParams(
    @SerializedName("country_code")
    val countryCode: String? = null,
    val phone: String,
    @SerializedName("verify_code")
    val verifyCode: String,
    @SerializedName("authcode")
    val authCode:Boolean? = true
)
