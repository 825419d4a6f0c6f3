/*
 * Bundles a token, a KuntieUser and an auth code together.
 */
package com.pelbelio.network.data

import com.pelbelio.state_lib.data.KuntieUser

data class KuntieLoginResult(
    val token: String,
    val userInfo: KuntieUser,
    val authCode: String
)
