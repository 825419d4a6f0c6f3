/*
 * Request body carrying a single integer id.
 */
package com.pelbelio.network.data

data class IDRequestParams(val id: Int)
