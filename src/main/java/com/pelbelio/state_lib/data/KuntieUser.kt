/*
 * Gson-mapped server user record that converts to the app's User model, turning the integer sex
 * code into GenderEnum and copying the other fields unchanged.
 */
package com.pelbelio.state_lib.data

import com.google.gson.annotations.SerializedName
import com.pelbelio.state_lib.enums.GenderEnum

data class KuntieUser(
    val id: Int? = 0,
    val name: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val sex: Int? = null,
    val phone: String? = null,
    @SerializedName("is_inner")
    val isInner: Boolean? = false,
    @SerializedName("subsystem_id")
    var subsystemId: String? = null,
){
    fun toUser(): User {
        // Arguments are positional and must follow User's constructor order; swapping same-typed
        // fields such as name and nickname would still compile.
        return User(
            id,
            name,
            nickname,
            avatar,
            parseSex(),
            phone,
            isInner,
            subsystemId
        )
    }

    private fun parseSex(): GenderEnum {
        // A null or unlisted code, for example 0 or 3, becomes UNKNOWN.
        return when (sex) {
            1 -> GenderEnum.MAN
            2 -> GenderEnum.WOMAN
            else -> GenderEnum.UNKNOWN
        }
    }
}
