/*
 * Pairs module with name and an optional, nullable category list.
 */
package com.pelbelio.fabric.data

data class FabricTextVariableModule(
    val module: String,
    val name: String,
    val category: List<String>?
)
