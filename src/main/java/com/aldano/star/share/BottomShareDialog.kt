/*
 * Shows a bottom sheet with two grids, one of share targets and one of extra actions, built from
 * ShareUtils enums. onStart styles the window, trims the action list by isOnlyShare and isMe,
 * fills both grids and sets click handlers. Share clicks go through shareToPlatform, which reports
 * the result to the server, or through a plain text send intent. Copy-link acts here, while report
 * and delete are handed to the optional ShareActionListener. showDialog replaces any dialog
 * already shown under the same tag.
 */
package com.aldano.star.share

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.common.AppUseReporter
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.R
import com.aldano.star.app_const.UserBehaviorSource
import com.aldano.star.bean.ShareInfoBean
import com.aldano.star.databinding.BottomDialogShareBinding
import com.aldano.star.share.ShareUtils.OtherOperationData
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 打开分享底部弹窗
 */
class BottomShareDialog(
    private val shareContentID: String? = null,
    private val shareInfo: ShareInfoBean? = null,
    private val shareContentType: ShareUtils.ShareContentType? = null,
    private val isOnlyShare: Boolean = true,
    private val isMe: Boolean = false,
    private val listener: ShareActionListener? = null
) : DialogFragment() {
    /**
     * Read only from onStart, after onCreateView has inflated the layout the binding wraps.
     */
    private val binding by FragmentBindingDelegate(BottomDialogShareBinding::class.java)

    /**
     * Callbacks for the report and delete actions, which this dialog cannot perform itself.
     */
    interface ShareActionListener {
        fun onReport()
        fun onDelete()
    }

    private val shareTypeAdapter by lazy {
        BottomDialogShareDataAdapter()
    }
    /**
     * Holds one ShareData per ShareTypeData value in enum order, so a grid position maps straight
     * to the matching enum entry.
     */
    private val shareTypeData = mutableListOf<ShareUtils.ShareData>().apply {
        ShareUtils.ShareTypeData.values().map {
            it.shareData
        }.toCollection(this)
    }
    private val otherOperationAdapter by lazy {
        BottomDialogShareDataAdapter()
    }
    /**
     * Starts with every OtherOperationData entry; initView removes the ones that do not apply
     * before the list reaches the adapter.
     */
    private val otherOperationData = mutableListOf<ShareUtils.ShareData>().apply {
        OtherOperationData.values().map {
            it.shareData
        }.toCollection(this)
    }
    private fun setItemClickListeners() {
        // The dialog is dismissed first, then the clicked item is matched by equality against each
        // enum entry's shareData to pick the platform.
        shareTypeAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            shareTypeData[position].run {
                when(this) {
                    ShareUtils.ShareTypeData.WX.shareData -> {
                        shareToPlatform(this.shareName, SHARE_MEDIA.WEIXIN)
                    }
                    ShareUtils.ShareTypeData.PYQ.shareData -> {
                        shareToPlatform(this.shareName, SHARE_MEDIA.WEIXIN_CIRCLE)
                    }
                    ShareUtils.ShareTypeData.QQ.shareData -> {
                        shareToPlatform(this.shareName, SHARE_MEDIA.QQ)
                    }
                    ShareUtils.ShareTypeData.QQKJ.shareData -> {
                        shareToPlatform(this.shareName, SHARE_MEDIA.QZONE)
                    }
                    // Sends the share URL as plain text to whatever apps accept ACTION_SEND,
                    // outside the platform share path, so no share report is posted.
                    ShareUtils.ShareTypeData.MORE.shareData -> {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareInfo?.share_url)
                        shareIntent.type = "text/plain"
                        startActivity(shareIntent)
                    }
                }
            }
        }
        // Position indexes otherOperationData, the same list handed to the adapter in initView, so
        // both agree as long as the list is not changed after setList.
        otherOperationAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            otherOperationData[position].run {
                when(this) {
                    OtherOperationData.FZLJ.shareData -> {
                        dismiss()
                        ClipboardUtils.copyText(shareInfo?.share_url)
                        ToastUtils2.showToast(R.string.copy_success_toast)
                    }
                    OtherOperationData.JB.shareData -> {
                        dismiss()
                        listener?.onReport()
                    }
                    OtherOperationData.SC.shareData -> {
                        dismiss()
                        listener?.onDelete()
                    }
                }
            }
        }
    }

    private fun initView() {
        // Example: isOnlyShare true drops both delete and report; isOnlyShare false with isMe true
        // drops only report, keeping delete; both false drops delete, keeping report.
        if (isOnlyShare) {
            otherOperationData.remove(OtherOperationData.SC.shareData)
            otherOperationData.remove(OtherOperationData.JB.shareData)
        } else if (isMe) {
            otherOperationData.remove(OtherOperationData.JB.shareData)
        } else {
            otherOperationData.remove(OtherOperationData.SC.shareData)
        }

        binding.rvShareType.run {
            // Five columns per row; with WX, PYQ, QQ, QQKJ and MORE the share grid fills a single
            // row.
            layoutManager = GridLayoutManager(requireContext(), 5)
            adapter = shareTypeAdapter
            shareTypeAdapter.setList(shareTypeData)
        }

        binding.rvOtherOperation.run {
            layoutManager = GridLayoutManager(requireContext(), 5)
            adapter = otherOperationAdapter
            otherOperationAdapter.setList(otherOperationData)
        }
    }

    override fun onStart() {
        super.onStart()
        // Window styling comes first, then the lists are filled, then click handlers are attached,
        // since the handlers index the lists initView prepares.
        applyWindowStyle()
        initView()
        setItemClickListeners()
    }

    /**
     * Dims what is behind at 0.4, spans the full width, sizes the height to content and docks the
     * dialog at the bottom of the screen.
     */
    private fun applyWindowStyle() {
        val window = dialog?.window
        val layoutParams = window?.attributes
        // 设置透明度
        layoutParams?.dimAmount = 0.4f
        // Dialog宽度
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Dialog高度
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 靠近底部显示
        layoutParams?.gravity = Gravity.BOTTOM
        // The edited params are assigned back because changes to the attributes object take effect
        // only once they are set on the window.
        window?.attributes = layoutParams
        // 背景透明
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_dialog_share, container, false)
    }

    // Reports the share result: 1 on success, 2 on failure
    private fun shareToPlatform(shareName: String, media: SHARE_MEDIA) {
        // Both outcomes post a report with the content id, platform name and content type; only
        // success also records a SHARE user behavior.
        ShareUtils.share2(
            media, shareInfo, callback = object : ShareUtils.ShareCallback {
                override fun onSuccess() {
                    AppUseReporter
                        .reportUserBehavior(
                            UserBehaviorSource.SHARE,
                            shareContentID,
                            shareContentType?.type?.toString()
                        )
                    ApiManager.service.postShareReport(
                        shareContentID,
                        shareName,
                        shareContentType?.type,
                        1
                    )
                        .compose(RxTransformers.schedulersTransformer())
                        .subscribe()
                }

                override fun onFail() {
                    ApiManager.service.postShareReport(
                        shareContentID,
                        shareName,
                        shareContentType?.type,
                        2
                    )
                        .compose(RxTransformers.schedulersTransformer())
                        .subscribe()
                }
            })
    }

    companion object {
        /**
         * Tag under which the dialog is shown and later looked up, so only one instance is kept in
         * the fragment manager.
         */
        private const val TAG = "BottomShareDialog"

        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            shareContentID: String?,
            shareInfo: ShareInfoBean,
            shareContentType: ShareUtils.ShareContentType,
            isOnlyShare: Boolean = true,
            isMe: Boolean = false,
            listener: ShareActionListener? = null
        ) {
            val dialog = BottomShareDialog(
                shareContentID,
                shareInfo,
                shareContentType,
                isOnlyShare,
                isMe,
                listener
            )
            // Removing the previous dialog and showing the new one share one transaction, so the
            // swap happens in a single commit.
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            // Adds the transaction to the back stack, so pressing back reverses the show.
            ft.addToBackStack(null)
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                    return
                }
                dialog.show(ft, TAG)
            } catch (e: Exception) {
                LogUtils.eTag(TAG, e.localizedMessage)
            }
        }
    }
}
