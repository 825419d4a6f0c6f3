/*
 * Request body for binding a printer box by name and MAC address.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

/**
 * The mac value is sent under the JSON key printer_id, not mac.
 */
data class BindPrinterBoxParams(
    @SerializedName("printer_name")
    val name: String,
    @SerializedName("printer_id")
    val mac: String
)
