/*
 * Converts between picked media, uploaded URLs and MediaItem entries, and finds a column's
 * position in a list. URL strings become entries marked uploaded, picker LocalMedia become entries
 * marked not uploaded, and toLocalMedia maps back by keeping only entries that hold a LocalMedia.
 * A null input gives an empty new list, or -1 for the column lookup.
 */
package content

import com.luck.picture.lib.entity.LocalMedia
import com.aldano.star.bean.ColumnListBean

object MediaConverter {

    /**
     * Position of the column with the given id, or -1; an empty id or "0" matches nothing.
     */
    fun indexOfColumn(columnId: String?, response: List<ColumnListBean>?) : Int {
        var index = -1
        if (response != null) {
            if (!columnId.isNullOrEmpty() && columnId != "0") {
                // num counts items before the comparison, so a match on the third item gives num =
                // 3 and index 2.
                var num = 0
                for (item in response) {
                    num++
                    if (item.column_id == columnId) {
                        index = num - 1
                        break
                    }
                }
            }
        }
        return index
    }

    fun fromUrls(list: List<String>?): ArrayList<MediaItem> {
        val newMediaList = ArrayList<MediaItem>()
        if(list != null){
            for(item in list){
                // No LocalMedia is attached, so toLocalMedia later drops these entries.
                newMediaList.add(MediaItem(null, true, item))
            }
        }
        return newMediaList
    }

    fun toLocalMedia(list: ArrayList<MediaItem>?): ArrayList<LocalMedia> {
        val result = ArrayList<LocalMedia>()
        if(list != null){
            for (item in list) {
                // Entries without a LocalMedia, such as those built from URLs, are skipped, so the
                // result can be shorter than the input.
                item.localMedia?.let {
                    result.add(it)
                }
            }
        }
        return result
    }

    fun fromLocalMedia(list: List<LocalMedia>?): ArrayList<MediaItem> {
        val newMediaList = ArrayList<MediaItem>()
        if(list != null){
            for(item in list){
                // The URL stays empty until the item is uploaded.
                newMediaList.add(MediaItem(item, false, ""))
            }
        }
        return newMediaList
    }
}
