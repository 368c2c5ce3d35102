/*
 * Wraps an OkHttp request body so that writing it reports upload progress to a callback as a whole
 * percentage, passing content type and length through unchanged.
 */
package co.calrato.data.moneytransfer.api

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgress: (progress: Float) -> Unit,
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val totalBytes = contentLength()
        // An unknown length (-1) or an empty body is written straight through with no progress
        // reports.
        if (totalBytes <= 0) {
            delegate.writeTo(sink)
            return
        }

        // The whole body is first copied into memory, then fed to the sink in 8 KiB chunks.
        val tempBuffer = Buffer()
        delegate.writeTo(tempBuffer)

        var uploadedBytes = 0L
        val chunk = ByteArray(8 * 1024)

        while (true) {
            val read = tempBuffer.read(chunk)
            if (read <= 0) break

            sink.write(chunk, 0, read)
            uploadedBytes += read

            // For example, 16384 of 40000 bytes gives 40.96, which rounds to 41f.
            val progress = ((uploadedBytes * 100f) / totalBytes)
                .roundToInt()
                .coerceIn(0, 100)
                .toFloat()
            onProgress(progress)
        }
    }
}
