/*
 * Reports a URL's load progress: completion, percent and byte counts.
 */
package app.progress

internal interface ProgressListener {
    fun onProgress(url: String?, done: Boolean, percent: Int, bytesRead: Long, totalBytes: Long)
}
