/*
 * Request body choosing global configuration by optional platform and module, both null by
 * default.
 */
package com.pelbelio.network.data

data class GlobalConfigRequestParams(
    val platform: String? = null,
    val module: String? = null
)
