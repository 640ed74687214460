/*
 * Holder for a video list row. It looks up the row's player view once when created and gives the
 * row its own GSY option builder for setting up playback.
 */
package com.aldano.star.main.forum.child.list

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.video.ItemVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class VideoViewHolder constructor(view: View) : BaseViewHolder(view) {

    var player: ItemVideoPlayer? = null

    var helper: GSYVideoOptionBuilder? = null
    init {
        player = view.findViewById(R.id.videoPostItem)
        helper = GSYVideoOptionBuilder()
    }
}
