/*
 * Video block with default item type 4 that tracks a local cover and video path, their uploaded
 * URLs, and upload progress and status. Only the video path is immutable. buildContent reads only
 * the cover URL and the video URL, not the local paths.
 */
package richtext

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RichTextEditorVideoEntity(
    private var coverPath: String,
    private var coverUrl: String,
    private val videoPath: String,
    private var videoUrl: String,
    private var uploadProgress: Int,
    private var uploadStatus: Int,
    override val itemType: Int = 4
) : MultiItemEntity {

    var coverPathText: String
        get() = coverPath
        set(value) {
            coverPath = value
        }

    var coverUrlText: String
        get() = coverUrl
        set(value) {
            coverUrl = value
        }

    val videoPathText: String
        get() = videoPath

    var videoUrlText: String
        get() = videoUrl
        set(value) {
            videoUrl = value
        }

    var uploadProgressValue: Int
        get() = uploadProgress
        set(value) {
            uploadProgress = value
        }

    var uploadStatusValue: Int
        get() = uploadStatus
        set(value) {
            uploadStatus = value
        }
}
