/*
 * Pairs a resource id, type and optional path with a url settable later.
 */
package com.pelbelio.fabric.data

import com.pelbelio.fabric.enums.FabricResourceType

data class PendingLocalResource(
    val id: String,
    val path: String? = null,
    val type: FabricResourceType,
    var url: String? = null
)
