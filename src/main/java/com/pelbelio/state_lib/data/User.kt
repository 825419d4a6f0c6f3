/*
 * In-app user model built by KuntieUser.toUser; sex holds the parsed GenderEnum, not the server's
 * integer code.
 */
package com.pelbelio.state_lib.data

import com.pelbelio.state_lib.enums.GenderEnum

data class User(
    val id: Int? = 0,
    val name: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val sex: GenderEnum? = null,
    val phone: String? = null,
    val isInner: Boolean? = false,
    var subsystemId: String? = null,
)
