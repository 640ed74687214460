/*
 * Shows a fixed-width share dialog in the centre of the screen for a post. Besides the four social
 * targets and copy link, it offers delete when isMe is true and report otherwise. showDialog
 * builds a fresh instance on each call with the owner flag and an OnResultListener. onStart styles
 * the window and fills a four-column grid, and each tapped cell dismisses the dialog before
 * acting. Share taps go through ShareUtils.share2 and report the outcome for columID, while delete
 * and report are passed to the listener.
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
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.network.AppToast
import com.aldano.star.R
import com.aldano.star.bean.ShareInfoBean
import com.aldano.star.databinding.CenterDialogSharePostBinding
import com.aldano.star.http.AppModule
import com.aldano.star.old.log.DLOG
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 文件描述： 动态帖子居中出现的分享Dialog
 */
class CenterSharePostDialog(private val columID: String? = null, private val isMe:Boolean? = null,private val shareInfo: ShareInfoBean? = null,private val listener:OnResultListener? = null) : DialogFragment() {
    /**
     * Lets the host handle the two post actions the dialog does not perform itself. Both are
     * called after the dialog has been dismissed.
     */
    interface OnResultListener{
        fun deletePost()
        fun reportPost()
    }
    private val binding by FragmentBindingDelegate(CenterDialogSharePostBinding::class.java)

    private val adapter by lazy {
        PostShareDialogAdapter()
    }
    /**
     * Full enum copy. initView removes exactly one of delete or report, which leaves six entries
     * whose indices match adapter positions.
     */
    private val data = ShareDialogData.values().toMutableList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.center_dialog_share_post, container, false)
    }


    /**
     * Runs on every start. On a repeat run the list is set again, and the removal then finds
     * nothing left to remove.
     */
    override fun onStart() {
        super.onStart()
        initDialogStyle()
        initView()
        initViewClick()
    }

    /**
     * 设置 Dialog UI属性 （背景颜色、透明度、中央出现）
     */
    private fun initDialogStyle(){
        val dialog = dialog
        val window = dialog?.window
        val params = window?.attributes
        params?.dimAmount = 0.4f
        // Width is 296dp converted to pixels for the current density. Height wraps the content,
        // and the window sits centred over a 40% dim.
        params?.width = ConvertUtils.dp2px(296f)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initView(){
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = adapter
        // When isMe is true, delete stays and report is dropped; when it is false or null, report
        // stays and delete is dropped. With six items and four columns the grid has two rows, the
        // first with four items and the second with two.
        if (isMe == true) {
            data.remove(ShareDialogData.JB)
        } else {
            data.remove(ShareDialogData.SC)
        }
        adapter.setList(data)
    }

    private fun initViewClick(){
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed first, and then the entry at the tapped position is dispatched.
        // Position indexes the same trimmed list that was given to the adapter.
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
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
                    // share_url comes from the optional shareInfo, so it is null when no share
                    // info was passed.
                    val text = shareInfo?.share_url
                    val clip = ClipData.newPlainText(label,text)
                    clipboard.setPrimaryClip(clip)
                    AppToast.showShortSafe("已复制到剪切板。")
                }
                // Delete and report only reach the listener, so with a null listener these taps do
                // nothing beyond closing the dialog.
                ShareDialogData.SC ->{
                    listener?.deletePost()
                }
                ShareDialogData.JB ->{
                    listener?.reportPost()
                }
            }
        }
    }

    /**
     * Reports the outcome with code 1 on success and 2 on failure. Each report is tagged as POST
     * content with columID and the chosen target's name.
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

    companion object {
        /**
         * This is the same tag string as the bottom dialog, so the lookup in showDialog finds and
         * removes a fragment of either class shown under it.
         */
        private const val TAG = "BottomShareDialog"

        @JvmStatic
        fun showDialog(columID: String?, isMe:Boolean?,shareInfo: ShareInfoBean?, fragmentManager: FragmentManager, listener:OnResultListener) {
            // A new instance is created on each call and no static reference is kept, so there is
            // nothing to clear on destroy.
            val dialog = CenterSharePostDialog(columID, isMe, shareInfo, listener)
            val ft = fragmentManager.beginTransaction()
            // Any existing fragment under the tag is removed in the same back-stacked transaction
            // that shows this one.
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            try {
                if(dialog.isAdded){
                    dialog.dismiss()
                }else{
                    dialog.show(ft, TAG)
                }
            } catch (e: Exception) {
                // Errors from showing are logged under TAG and not rethrown.
                DLOG.e(TAG, e.localizedMessage)
            }

        }
    }


}
