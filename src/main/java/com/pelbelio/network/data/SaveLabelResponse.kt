/*
 * Holds an id, a name and an optional float width and height.
 */
package com.pelbelio.network.data

data class SaveLabelResponse(
    val id: Int,
    val name: String,
    val width: Float?,
    val height: Float?
)
