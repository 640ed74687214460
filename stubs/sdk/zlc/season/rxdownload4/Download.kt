// Stand-in for RxDownload4's download entry points: url.download() fetches the url with OkHttp
// into the task's file (through a ".tmp" file renamed at the end) and emits Progress;
// file() and delete() give and remove the downloaded file.
package zlc.season.rxdownload4

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload4.task.Task
import java.io.File
import java.io.IOException

private val client: OkHttpClient by lazy { OkHttpClient() }

fun String.download(): Flowable<Progress> = Task(this).download()

fun String.file(): File = Task(this).file()

fun String.delete() = Task(this).delete()

fun Task.file(): File = File(savePath, saveName)

fun Task.delete() {
    val file = file()
    File(file.path + ".tmp").delete()
    file.delete()
}

fun Task.download(): Flowable<Progress> = Flowable.create<Progress>({ emitter ->
    val file = file()
    if (file.exists()) {
        emitter.onNext(Progress(file.length(), file.length()))
        emitter.onComplete()
        return@create
    }
    file.parentFile?.mkdirs()
    val tmp = File(file.path + ".tmp")
    // Each run requests the whole body from byte zero and overwrites any .tmp left by a stop;
    // RxDownload4 resumes such a file with Range requests.
    val call = client.newCall(Request.Builder().url(url).build())
    emitter.setCancellable { call.cancel() }
    try {
        call.execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                throw IOException("HTTP " + response.code() + " for " + url)
            }
            val total = body.contentLength()
            val progress = Progress(0L, if (total > 0) total else 0L, total <= 0)
            var lastEmit = 0L
            body.byteStream().use { input ->
                tmp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        progress.downloadSize += read
                        val now = System.currentTimeMillis()
                        if (now - lastEmit >= 200) {
                            lastEmit = now
                            emitter.onNext(Progress(progress.downloadSize, progress.totalSize, progress.isChunked))
                        }
                    }
                }
            }
            if (progress.isChunked) progress.totalSize = progress.downloadSize
            if (!tmp.renameTo(file)) throw IOException("cannot move download to $file")
            emitter.onNext(Progress(progress.downloadSize, progress.totalSize, progress.isChunked))
            emitter.onComplete()
        }
    } catch (e: Throwable) {
        if (!emitter.isCancelled) emitter.tryOnError(e)
    }
}, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
