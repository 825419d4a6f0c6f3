/*
 * Server envelope like ApiResponse, but its data is a PaginationResult.
 */
package com.pelbelio.network.core

data class PaginationResponse<T>(
    val code: Int, // 状态码
    val message: String, // 消息
    val data: PaginationResult<T>? // 分页结果
)
