/*
 * Upload progress: writeTo routes everything the delegate writes through a counting sink, and each
 * write that reaches the wrapped sink adds its byte count and calls onProgress with the running
 * total and contentLength. Type and length come straight from the delegate.
 */
package com.pelbelio.editor.repository

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps an upload body and reports the bytes written so far with the body's total length after
 * every write.
 */
class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgress: (bytesRead: Long, contentLength: Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // Read once per writeTo; a delegate of unknown length gives -1, which is then passed with
        // every progress call.
        val total = contentLength()
        val counting = object : ForwardingSink(sink) {
            var written = 0L

            override fun write(source: Buffer, byteCount: Long) {
                // Counted only after the write returns, so bytes whose write throws are never
                // reported.
                super.write(source, byteCount)
                written += byteCount
                onProgress(written, total)
            }
        }
        val buffered = counting.buffer()
        delegate.writeTo(buffered)
        // Without this flush, bytes still held in the buffer would reach neither the sink nor
        // onProgress.
        buffered.flush()
    }
}
