/*
 * Pairs a page's payload of type T with its Pagination metadata.
 */
package com.pelbelio.network.core

data class PaginationResult<T>(
    val data: T, // 实际数据列表
    val pagination: Pagination // 分页信息
)
