/*
 * Shares a ShareInfoBean as a web link through Umeng's ShareAction, launched from the current top
 * activity. Each call to share2 overwrites the object-wide callback and showToast, and one shared
 * ShareListener reads them later when the platform reports back. So a second share started before
 * the first one finishes sends both results to the newer callback. The enums hold labels, icons
 * and numeric codes for share targets, extra operations and content kinds.
 */
package com.aldano.star.share

import android.text.TextUtils
import app.network.ToastUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.star.R
import com.aldano.star.bean.ShareInfoBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareUtils {
    /**
     * One listener instance serves every share, so it reads whatever callback and showToast hold
     * when the result arrives, not the values from the call that started the share.
     */
    private val listener = ShareListener()
    private var callback: ShareCallback? = null
    private var showToast = true

    private fun toast(s: String) {
        if (showToast) ToastUtils2.showToast(s)
    }

    /**
     * A null bean returns before callback and showToast are touched, so the earlier values stay.
     * When share_image is null or empty, the launcher icon becomes the thumbnail.
     */
    fun share2(shareType: SHARE_MEDIA, bean: ShareInfoBean?,  showToast: Boolean = true,callback: ShareCallback? = null) {
        if (bean == null) {
            return
        }
        val activity = ActivityUtils.getTopActivity()
        // Both fields are stored before share() is called, so the listener can already see them
        // when the result comes in.
        ShareUtils.callback = callback
        ShareUtils.showToast = showToast
        val umWeb = UMWeb(bean.share_url)
        umWeb.title = bean.share_title
        if (!TextUtils.isEmpty(bean.share_image)) {
            umWeb.setThumb(UMImage(activity, bean.share_image))
        }else{
            umWeb.setThumb(UMImage(activity, R.mipmap.ic_launcher))
        }
        umWeb.setDescription(bean.share_desc)
        val shareAction = ShareAction(activity)
        shareAction.setPlatform(shareType)
        shareAction.withMedia(umWeb)
        shareAction.setCallback(listener)
        shareAction.share()
    }

    /**
     * After this, results may still show a toast (if showToast is true) but no callback is
     * notified until share2 sets a new one.
     */
    fun clearCallback() {
        callback = null
    }

    interface ShareCallback {
        fun onFail()
        fun onSuccess()
    }

    private class ShareListener : UMShareListener {

        override fun onStart(share_media: SHARE_MEDIA) {}

        override fun onResult(share_media: SHARE_MEDIA) {
            toast("分享成功")
            callback?.onSuccess()
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            toast("分享失败 -- " + throwable.localizedMessage)
            callback?.onFail()
        }

        /**
         * A cancel is reported as onFail, the same as an error, so ShareCallback users cannot tell
         * a cancel from a real failure.
         */
        override fun onCancel(share_media: SHARE_MEDIA) {
            toast(share_media.name + "，取消分享")
            callback?.onFail()
        }
    }

    data class ShareData(val shareName: String, val shareIcon: Int)

    enum class ShareTypeData(val shareData: ShareData) {
        WX(ShareData("微信", R.drawable.icon_share_wx)),
        QQ(ShareData("QQ", R.drawable.icon_share_qq)),
        PYQ(ShareData("微信朋友圈", R.drawable.icon_share_pyq)),
        QQKJ(ShareData("QQZone", R.drawable.icon_share_qqkj)),
        MORE(ShareData("更多", R.drawable.icon_share_more)),
    }

    enum class OtherOperationData(val shareData: ShareData) {
        FZLJ(ShareData("复制链接", R.drawable.icon_share_fzlj)),
        JB(ShareData("举报", R.drawable.icon_share_jb)),
        SC(
            ShareData("删除", R.drawable.icon_share_sc)
        ),
    }

    /**
     * Each kind pairs a display name with a numeric code from 1 to 7.
     */
    enum class ShareContentType(val typeName: String, val type: Int) {
        POST("帖子", 1),
        USER("用户", 2),
        GAME("游戏", 3),
        FORUM("论坛", 4),
        STRATEGY("攻略", 5),
        STRATEGY_TYPE("攻略分类", 6),
        GROUP_QR_CODE("群组二维码分享", 7),

    }
}
