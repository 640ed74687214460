/*
 * Shows a full-width share dialog pinned to the bottom of the screen, which lets the user share a
 * post to four social targets or copy its link. The companion's showDialog keeps one instance in a
 * static field. onStart styles the window, fills a five-column grid from the enum without delete
 * and report, and then wires the clicks. A tapped cell dismisses the dialog and then either hands
 * off to ShareUtils.share2, whose callback reports the outcome for columID, or copies shareInfo's
 * share_url to the clipboard.
 */
package com.aldano.star.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.network.AppToast
import com.aldano.star.R
import com.aldano.star.bean.ShareInfoBean
import com.aldano.star.databinding.BottomDialogSharePostBinding
import com.aldano.star.http.AppModule
import com.aldano.star.old.log.DLOG
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 文件描述： 动态帖子底部出现的分享Dialog
 */
class BottomSharePostDialog constructor(private val columID: String? = null, private val shareInfo: ShareInfoBean? = null) : DialogFragment() {

    /**
     * View binding for the layout inflated in onCreateView. It is first read in onStart, after the
     * view exists.
     */
    private val binding by FragmentBindingDelegate(BottomDialogSharePostBinding::class.java)

    private val adapter by lazy {
        PostShareDialogAdapter()
    }

    /**
     * Mutable copy of every enum entry in declaration order. initView trims this list, and the
     * click handler indexes the same list by position, so grid positions and list indices stay in
     * step.
     */
    private val data = ShareDialogData.values().toMutableList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_dialog_share_post, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference only when it points at this instance. This keeps a newer
        // dialog created by showDialog from being dropped when an older one is destroyed.
        if (BottomSharePostDialog.dialog === this) {
            BottomSharePostDialog.dialog = null
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start. A repeat run sets the list and the listeners again, and the
        // removals in initView then find nothing left to remove.
        initDialogStyle()
        initView()
        initViewClick()
    }

    /**
     * 设置 Dialog UI属性 （背景颜色、透明度、底部出现）
     */
    private fun initDialogStyle(){
        val dialog = dialog
        val window = dialog?.window
        val params = window?.attributes
        // Dims the content behind the dialog by 40%. The dialog spans the screen width, sizes its
        // height to its content and sits at the bottom.
        params?.dimAmount = 0.4f
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
        // The window background is transparent, so only the layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initView() {
        // Five columns with the five remaining entries (WX, PYQ, QQ, QQKJ, FZLJ) give a single
        // row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.recyclerView.adapter = adapter
        // Delete and report are never offered here. When an entry is already gone, remove returns
        // false and leaves the list unchanged.
        data.remove(ShareDialogData.JB)
        data.remove(ShareDialogData.SC)
        adapter.setList(data)
    }

    private fun initViewClick() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed before acting, so it closes whether the tap starts a share or a
        // clipboard copy.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // Position indexes the same list that was given to the adapter. For example, after the
            // two removals position 4 is FZLJ.
            val item =  data[position]
            when(item){
                ShareDialogData.WX ->{
                    startShare(item.shareName,SHARE_MEDIA.WEIXIN)
                }
                ShareDialogData.PYQ ->{
                    startShare(item.shareName,SHARE_MEDIA.WEIXIN_CIRCLE)
                }
                ShareDialogData.QQ ->{
                    startShare(item.shareName,SHARE_MEDIA.QQ)
                }
                ShareDialogData.QQKJ ->{
                    startShare(item.shareName,SHARE_MEDIA.QZONE)
                }
                ShareDialogData.FZLJ ->{
                    val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val label = "shareInfoUrl"
                    // share_url is read from the optional shareInfo, so it is null when no share
                    // info was given.
                    val text = shareInfo?.share_url
                    val clip = ClipData.newPlainText(label,text)
                    clipboard.setPrimaryClip(clip)
                    AppToast.showShortSafe("已复制到剪切板。")
                }
                else -> {}
            }
        }
    }
    /**
     * The entry's display name is passed into the report so the server learns which target was
     * chosen. Outcome code 1 is sent on success and 2 on failure, both tagged as POST content for
     * columID.
     */
    private fun startShare(shareName: String, shareType: SHARE_MEDIA){
        ShareUtils.share2(shareType, shareInfo, false, object : ShareUtils.ShareCallback{
            override fun onSuccess() {
                AppModule.service.postShareReport(columID, shareName, ShareUtils.ShareContentType.POST.type, 1)
            }

            override fun onFail() {
                AppModule.service.postShareReport(columID, shareName, ShareUtils.ShareContentType.POST.type, 2)
            }
        })
    }

    /**
     * The static dialog field holds the last instance across calls, and onDestroy clears it.
     */
    companion object {
        private const val TAG = "BottomShareDialog"
        private var dialog: BottomSharePostDialog? = null

        @JvmStatic
        fun showDialog(columID: String?, shareInfo: ShareInfoBean, fragmentManager: FragmentManager) {
            // Only a dialog that is still shown is reused, so a new call shares the current info
            if (dialog?.isAdded != true) {
                dialog = BottomSharePostDialog(columID, shareInfo)
            }
            val ft = fragmentManager.beginTransaction()
            // Any fragment already under this tag is removed in the same transaction that shows
            // the dialog. That transaction joins the back stack, so Back reverses it.
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            try {
                dialog?.let {
                    // When the kept instance is still added, a second call dismisses it instead of
                    // showing it, so calling twice closes the dialog.
                    if (it.isAdded) {
                        it.dismiss()
                    } else {
                        it.show(ft, TAG)
                    }
                }
            } catch (e: Exception) {
                // Any exception from showing or dismissing is logged under TAG and not rethrown.
                DLOG.e(TAG, e.localizedMessage)
            }
        }
    }


}
