package fileutil

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

/*A class for service connection of media file scan.
*/

/** Constructor
 * @param context               Android runtime context.
 * @param path                  The absolute path of file.
 */
class MediaScanner(context: Context?, private val path: String, private val listener: ScanCallback?) : MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * Passing this as the client routes the connection callbacks back to this object.
     */
    private val connection: MediaScannerConnection = MediaScannerConnection(context, this)

    /**
     * Connecting from init starts the scan as soon as the object is built.
     */
    init {this.connection.connect()}

    /** Scanning is complete.
     * @param path                  Path to the media file.
     * @param uri                   URI for the media file.
     */
    override fun onScanCompleted(path: String, uri: Uri?) {
        // Disconnects after the one requested file, so each instance scans its path once.
        connection.disconnect()
        if (this.listener != null) {
            this.listener.onComplete()
        }
    }

    /** Callback for media scanner connection established.
     */
    override fun onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        connection.scanFile(this.path, null)
    }

    /** ScanCallback when scan is complete.
     */
    interface ScanCallback {
        fun onComplete()
    }
}
