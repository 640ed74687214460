/*
 * File extensions for a download: each target has sibling ".download" and ".tmp" files that
 * clear() removes with it, recreate() rebuilds the target at a given length, and channel() opens
 * read-write random access.
 */
package rxdownload

import zlc.season.rxdownload4.task.Task as SaveConfig
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel

/**
 * Internal, should not exposed publicly.
 */
internal fun File.clear() {
    val shadow = shadow()
    val tmp = tmp()
    shadow.delete()
    tmp.delete()
    delete()
}

/**
 * Deletes first so createNewFile cannot fail because the file already exists; the check throws
 * IllegalStateException if creation still fails, and block runs only after the length is set.
 */
internal fun File.recreate(length: Long = 0L, block: () -> Unit = {}) {
    delete()
    check(createNewFile(), { "File create failed!" })
    setLength(length)
    block()
}

internal fun File.shadow(): File {
    // The canonical path is used, so relative and absolute forms of one file map to the same
    // sibling.
    return File("$canonicalPath.download")
}

internal fun File.tmp(): File {
    return File("$canonicalPath.tmp")
}

internal fun File.channel(): FileChannel {
    return RandomAccessFile(this, "rw").channel
}

internal fun SaveConfig.getDir(): File {
    return File(savePath)
}

internal fun SaveConfig.getFile(): File {
    return File(savePath, saveName)
}

internal fun File.setLength(length: Long = 0L) {
    // Setting a larger length extends the file and a smaller one truncates it; use closes the file
    // afterwards.
    RandomAccessFile(this, "rw").use { it.setLength(length) }
}
