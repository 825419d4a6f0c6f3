package com.pelbelio.mhgplusapp.enums

/**
 * Where listed labels come from. value is the text shown; requestParams is (is_public, is_cloud)
 * for api/label/list, null leaving that filter out.
 */
enum class LabelSourceEnum(
    val value: String,
    val requestParams: Pair<Boolean?, Boolean?>
) {
    MY("我的标签", Pair(false, null)),
    PUBLIC("公共标签", Pair(true, null)),
    CLOUD("云端标签", Pair(null, true));

    override fun toString(): String {
        return value
    }
}
