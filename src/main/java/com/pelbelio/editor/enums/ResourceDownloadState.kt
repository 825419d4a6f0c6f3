package com.pelbelio.editor.enums

/**
 * STARTED precedes DOWNLOADING; SUCCESS and FAILED end a download.
 */
enum class ResourceDownloadState {
    STARTED, //开始
    DOWNLOADING, //下载中
    SUCCESS, //下载成功
    FAILED     //下载失败
}
