/*
 * Request body for binding a Cainiao printer; sn keeps its own name in JSON, while the other three
 * fields use snake_case keys.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

data class BindCainiaoPrinterParams(
    @SerializedName("printer_id")
    val printerId: String,
    val sn: String,
    @SerializedName("verify_code")
    val verifyCode: String,
    @SerializedName("printer_name")
    val printerName: String
)
