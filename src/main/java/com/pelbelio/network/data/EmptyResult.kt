/*
 * Response model with one optional data string that defaults to null.
 */
package com.pelbelio.network.data

data class EmptyResult(
    val data: String? = null
)
