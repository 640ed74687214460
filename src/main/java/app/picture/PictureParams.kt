/*
 * Holds the mutable options that PictureSelector edits and passes to PictureFragment. The defaults
 * allow one image, with no preselected data, the camera shown and no crop.
 */
package app.picture

import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

data class PictureParams(
    var chooseMode: Int = SelectMimeType.ofImage(),
    var maxSelectNum: Int = 1,
    var data: List<LocalMedia>? = null,
    var isCameraAroundState: Boolean = false,
    var isDisplayCamera: Boolean = true,
    var isCrop: Boolean = false
)
