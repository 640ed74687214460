/*
 * Holds one media entry: a picked LocalMedia, or an image URL marked uploaded.
 */
package content

import com.luck.picture.lib.entity.LocalMedia

class MediaItem(
    var localMedia: LocalMedia?,
    var isUpload: Boolean = false,
    var imageUrl: String = ""
)
