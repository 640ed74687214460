package videoconfig

import android.widget.TextView
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * Writes the player's current state into the state text view.
 */
object VideoStateDisplay {

    fun showState(state: Int, tv: TextView?) {
        tv?.text = when (state) {
            GSYBaseVideoPlayer.CURRENT_STATE_NORMAL -> "未播放"
            GSYBaseVideoPlayer.CURRENT_STATE_PREPAREING -> "准备中"
            GSYBaseVideoPlayer.CURRENT_STATE_PLAYING -> "播放中"
            GSYBaseVideoPlayer.CURRENT_STATE_PLAYING_BUFFERING_START -> "缓冲中"
            GSYBaseVideoPlayer.CURRENT_STATE_PAUSE -> "已暂停"
            GSYBaseVideoPlayer.CURRENT_STATE_AUTO_COMPLETE -> "播放完成"
            GSYBaseVideoPlayer.CURRENT_STATE_ERROR -> "播放错误"
            else -> ""
        }
    }
}
