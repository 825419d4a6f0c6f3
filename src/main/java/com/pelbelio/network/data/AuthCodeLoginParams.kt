/*
 * Request body for logging in with an auth code, sent under the JSON key auth_code.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

data class AuthCodeLoginParams(
    @SerializedName("auth_code")
    val authCode: String
)
