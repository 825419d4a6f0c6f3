package com.pelbelio.editor.data

import com.pelbelio.editor.enums.ResourceDownloadState

/**
 * 资源下载进度
 */
data class ResourceProcessing(
    val resource: LabelResource,                // 当前处理的资源
    val index: Int,                             // 当前任务序号
    val total: Int,                             // 资源/任务总数
    val progress: Float,                        // 当前任务处理进度
    val status: ResourceDownloadState           // 当前处理状态
)
