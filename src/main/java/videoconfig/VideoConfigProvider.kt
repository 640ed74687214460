package videoconfig

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * Shared video player settings: the option builder for detail players, the mobile-data
 * confirmation flag and the saved mute state.
 */
object VideoConfigProvider {

    private const val KEY_MUTE = "video_mute"

    /** Cleared once the user agrees to play on mobile data; lasts until the process ends. */
    private var netConfirmNeeded = true

    fun getConfig(): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder()
            .setIsTouchWiget(true).setRotateViewAuto(false).setOnlyRotateLand(true)
            .setRotateWithSystem(false).setLockLand(false).setAutoFullWithSize(false)
            .setShowFullAnimation(false).setNeedLockFull(true).setCacheWithPlay(true)
            .setNeedShowWifiTip(needShowWifiTip()).setIsTouchWigetFull(false)
    }

    fun needShowWifiTip(): Boolean = isNetConfirmNeeded()

    fun isNetConfirmNeeded(): Boolean = netConfirmNeeded && NetworkUtils.isMobileData()

    fun setNetConfirmNeeded(needed: Boolean) {
        netConfirmNeeded = needed
    }

    fun isSavedMute(): Boolean = SPUtils.getInstance().getBoolean(KEY_MUTE, false)

    fun saveMute(mute: Boolean) {
        SPUtils.getInstance().put(KEY_MUTE, mute)
    }
}
