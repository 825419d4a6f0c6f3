/*
 * Models a file download as exactly one of four states: idle, loading, success or error.
 */
package com.pelbelio.network.data

import java.io.File

sealed class DownloadState {
    data object Idle : DownloadState()

    /**
     * Holds the downloaded file with its url; fromSource is optional and defaults to null.
     */
    data class Success(
        val file: File,
        val url: String,
        val fromSource: String? = null
    ) : DownloadState()

    /**
     * Holds a failure message; fromSource is optional and defaults to null.
     */
    data class Error(
        val message: String,
        val fromSource: String? = null
    ) : DownloadState()

    data object Loading : DownloadState()
}
