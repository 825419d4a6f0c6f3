/*
 * Request body for verifying a printer by its printer_id and sn.
 */
package com.pelbelio.network.data

import com.google.gson.annotations.SerializedName

data class CainiaoPrinterVerifyParams(
    @SerializedName("printer_id")
    val printerId: String,
    val sn: String
)
