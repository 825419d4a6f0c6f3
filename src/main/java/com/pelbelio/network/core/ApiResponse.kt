package com.pelbelio.network.core

import timber.log.Timber

/**
 * Succeeds only on code 200 with non-null data.
 */
fun <T> ApiResponse<T>.toResult(): Result<T> {
    Timber.d("API 返回数据, code: $code, message: $message, data: $data")

    return if (this.code == 200 && this.data != null) {
        Result.success(this.data)
    } else {
        Result.failure(Exception(this.message))
    }
}

/**
 * The value is never null on success, since null data fails.
 */
fun <T> PaginationResponse<T>.toResult(): Result<PaginationResult<T>?> {
    Timber.d("API 返回数据, code: $code, message: $message, data: $data")

    return if (this.code == 200 && this.data != null) {
        Result.success(this.data)
    } else {
        Result.failure(Exception(this.message))
    }
}

/**
 * The server's answer: code 200 is success, message tells what happened, data is the payload.
 */
data class ApiResponse<T>(
    val code: Int, // 状态码
    val message: String, // 消息
    val data: T? // 数据
)
