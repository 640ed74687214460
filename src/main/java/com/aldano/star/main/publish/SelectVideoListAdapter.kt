/*
 * Binds picked local videos to rows that show a duration label and a cover thumbnail. Covers load
 * asynchronously through CoverLoader, and row views are recycled. So coverPaths records the path
 * each binding was last bound to, and the callback draws a cover only while that path still
 * matches. A late result for an earlier item then cannot overwrite the row's current cover.
 */
package com.aldano.star.main.publish

import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap
import app.image2.loadFile
import picture.CoverLoader
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemSelectVideoListBinding

class SelectVideoListAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_select_video_list) {

    /**
     * Weak keys let an entry drop out once its binding is no longer referenced anywhere else.
     */
    private val coverPaths = WeakHashMap<ItemSelectVideoListBinding, String?>()

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val binding = holder.requireBinding<ItemSelectVideoListBinding>()
        binding.tvVideoTime.text = formatDuration(item.duration)
        val realPath = item.getRealPath()
        coverPaths[binding] = realPath
        CoverLoader().load(context, realPath) { frameIdentifier, imagePath ->
            if (coverPaths[binding] == realPath) {
                loadCover(binding, frameIdentifier, imagePath)
            }
        }
    }

    /**
     * Takes milliseconds and drops the remainder: 3,725,000 ms gives 1 h 2 min 5 s, printed as
     * 01:02:05, while 125,000 ms stays under an hour and prints as 02:05.
     */
    fun formatDuration(duration: Long): String {
        val seconds = duration / 1000
        val minutes = seconds / 60
        val hours = minutes / 60

        return if (hours > 0) {
            val h = hours
            val m = minutes % 60
            val s = seconds % 60
            String.format("%02d:%02d:%02d", h, m, s)
        } else {
            val m = minutes
            val s = seconds % 60
            String.format("%02d:%02d", m, s)
        }
    }

    private fun loadCover(binding: ItemSelectVideoListBinding, frameIdentifier: String?, imagePath: String?) {
        binding.ivVideoCover.loadFile(FileUtils.getFileByPath(imagePath))
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(VideoBinder)
    }

    private object VideoBinder : (View) -> ItemSelectVideoListBinding {
        override fun invoke(view: View): ItemSelectVideoListBinding = ItemSelectVideoListBinding.bind(view)
    }
}
