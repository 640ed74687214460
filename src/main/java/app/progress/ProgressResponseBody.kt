/*
 * Wraps an OkHttp response body so that reading it reports how many bytes have been consumed. Type
 * and length come from the wrapped body; source() layers a counting stream over its source, and
 * each read that advances the total posts a callback to the main thread with the URL, the bytes so
 * far and the content length.
 */
package app.progress

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Source
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio

internal class ProgressResponseBody(
    private val url: String,
    private val internalProgressListener: ProgressCallback?,
    private val responseBody: ResponseBody
) : ResponseBody() {
    // BufferedSource 是okio库中的输入流，这里就当作inputStream来使用。
    private lateinit var bufferedSource: BufferedSource

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    /**
     * Each call builds a new counting wrapper, so byte totals restart from zero for it.
     */
    override fun source(): BufferedSource {
        bufferedSource = Okio.buffer(wrapSource(responseBody.source()))

        return bufferedSource
    }

    private fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            // 当前读取字节长度
            var totalBytesRead = 0L
            var lastNotified = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // End of stream returns -1, which adds nothing, so the total never drops.
                totalBytesRead += if (bytesRead == -1L) 0 else bytesRead

                // Skips the callback when a read added no bytes, such as at end of stream.
                if (lastNotified != totalBytesRead) {
                    lastNotified = totalBytesRead
                    // The callback runs on the main thread with the total captured when posted.
                    // Reads of 8192 and 4096 bytes give totals 8192 then 12288.
                    val bytesSoFar = totalBytesRead
                    MAIN_HANDLER.post {
                        internalProgressListener?.onProgress(
                            url,
                            bytesSoFar,
                            contentLength()
                        )
                    }
                }
                return bytesRead
            }
        }
    }

    interface ProgressCallback {
        fun onProgress(url: String?, bytesRead: Long, totalBytes: Long)
    }

    companion object {
        private val MAIN_HANDLER = Handler(Looper.getMainLooper())
    }
}
