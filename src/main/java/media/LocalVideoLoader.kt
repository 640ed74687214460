package media

import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable

/**
 * The videos of the device's media store, newest first. The query runs on the subscribing
 * thread.
 */
object LocalVideoLoader {

    fun load(context: Context): Observable<List<LocalMedia>> = Observable.fromCallable {
        val list = ArrayList<LocalMedia>()
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DATE_ADDED
        )
        context.contentResolver.query(
            uri, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val realPath = cursor.getString(1)
                val media = LocalMedia.create()
                media.id = id
                // From Android 10 on, files are opened through their content uri.
                media.path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    ContentUris.withAppendedId(uri, id).toString() else realPath
                media.realPath = realPath
                media.fileName = cursor.getString(2)
                media.mimeType = cursor.getString(3)
                media.duration = cursor.getLong(4)
                media.size = cursor.getLong(5)
                media.width = cursor.getInt(6)
                media.height = cursor.getInt(7)
                media.dateAddedTime = cursor.getLong(8)
                list.add(media)
            }
        }
        list
    }
}
