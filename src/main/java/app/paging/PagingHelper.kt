package app.paging

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Pauses image loading for a list while it scrolls or is hidden, and resumes it afterwards.
 */
class PagingHelper {

    private var pausedList: RecyclerView? = null

    fun pauseLoad(recyclerView: RecyclerView?, itemCount: Int, force: Boolean) {
        if (recyclerView == null || (itemCount == 0 && !force)) return
        Glide.with(recyclerView).pauseRequests()
        pausedList = recyclerView
    }

    fun resumeLoad(recyclerView: RecyclerView?, itemCount: Int) {
        val list = recyclerView ?: pausedList ?: return
        Glide.with(list).resumeRequests()
        pausedList = null
    }
}
