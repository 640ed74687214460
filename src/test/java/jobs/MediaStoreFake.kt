package jobs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The device's media store (authority "media") as far as listing videos and saving a picture to the
 * album use it (Robolectric's own refuses the wildcard image MIME type that utilcode's save2Album inserts with):
 * insert keeps the row and a file for it, which the content resolver's streams for the row then
 * write and read. (Robolectric's resolver serves them from streams registered with it: a
 * ParcelFileDescriptor from openFile can't be closed on this JVM without --add-opens
 * java.base/java.io.) Register it with
 * `Robolectric.setupContentProvider(MediaStoreFake::class.java, "media")`.
 */
class MediaStoreFake : ContentProvider() {
    /** The inserted rows by their URI, with the values they were last given. */
    val rows = LinkedHashMap<Uri, ContentValues>()

    fun file(uri: Uri) = File(context!!.filesDir, "media/" + uri.lastPathSegment)

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = Uri.withAppendedPath(uri, (rows.size + 1).toString())
        rows[row] = ContentValues(values)
        val file = file(row).apply { parentFile!!.mkdirs() }
        shadowOf(context!!.contentResolver).apply {
            registerOutputStreamSupplier(row) { FileOutputStream(file) }
            registerInputStreamSupplier(row) { FileInputStream(file) }
        }
        return row
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        rows[uri]?.putAll(values ?: return 0) ?: return 0
        return 1
    }

    /** The videos on the device (as the publish page's video list asks for them): [videos], of 5 s each. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection).apply {
            videos.forEachIndexed { i, f -> addRow(arrayOf(i + 1L, f.path, f.name, "video/mp4", 5000L, f.length(), 640, 360, 1L)) }
        }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null

    companion object {
        val videos = ArrayList<File>()
    }
}
