package com.aldano.star.main.forum.child.list

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.video.ItemVideoPlayer
import video.VideoConfig

class VideoViewHolder constructor(view: View) : BaseViewHolder(view) {

    var player: ItemVideoPlayer? = null

    var helper: VideoConfig? = null
    init {
        player = view.findViewById(R.id.videoPostItem)
        helper = VideoConfig()
    }
}
