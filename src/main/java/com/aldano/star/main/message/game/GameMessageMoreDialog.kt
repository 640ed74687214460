/*
 * Shows a bottom-anchored action sheet on a game's message page with three actions: follow or
 * unfollow, delete messages, and cancel. The caller passes the game ID, the current follow flag
 * and a delete callback, usually through showDialog, which replaces any sheet already shown under
 * the same tag. Each time the dialog starts it styles its window, labels the follow row from the
 * flag and wires up the buttons. Following sends the request at once, while unfollowing asks for
 * confirmation first; FollowGameObserver reports the result only as a toast.
 */
package com.aldano.star.main.message.game

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.setLoginClickListener
import app.image2.AppContext
import app.image2.BooleanConverter
import observer.ApiObserver
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import app.ui.CommonDialog
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.databinding.DialogGameMessageMoreBinding

/**
 * 游戏消息页面更多操作的弹窗
 */
class GameMessageMoreDialog(private val gameID: String? = null, private val isFollowGame: Int? = null, private var mDeleteMessage: () -> Unit = {}) : DialogFragment() {
    /**
     * ViewBinding 委托属性
     */
    private val binding by FragmentBindingDelegate(DialogGameMessageMoreBinding::class.java)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_game_message_more, container, false)
    }

    // Runs on every start, so the window style, follow label and listeners are applied again when
    // the dialog comes back from the background; setting a listener again replaces the earlier
    // one.
    override fun onStart() {
        super.onStart()
        setupWindow() //设置弹窗样式等
        initView() //更新关注状态
        setupClickListeners() //事件监听
    }

    /**
     * 弹窗样式、设置等
     */
    private fun setupWindow() {
        // The sheet fills the width, takes its content's height, sits at the bottom and dims the
        // screen behind it by 0.4; the transparent background lets the layout's own drawing show
        // in place of the default dialog frame.
        val window = dialog?.window
        val params = window?.attributes
        params?.dimAmount = 0.4f
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 事件监听
     */
    private fun setupClickListeners() {
        // The sheet is dismissed right after toggleFollow. For an unfollow, the confirmation
        // dialog has already been built from this context and is shown on its own.
        binding.llFollow.setLoginClickListener(requireContext()) {
            toggleFollow()
            dismiss()
        }
        binding.llDeleteMessage.setLoginClickListener(requireContext()){
            mDeleteMessage()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 切换关注/取关状态
     *
     */
    private fun toggleFollow() {
        // isFollowGame is only read here and never updated, so the branch depends on the value
        // given at creation: if following, confirm and then send "2"; otherwise send "1" at once.
        if (BooleanConverter.isIntegerTrue(isFollowGame)) {
            context?.let {
                CommonDialog(it).setTitleText("确认取消关注吗？").setMessage("取消后将不再收到任何通知及相关消息。").setCallback(object : CommonDialog.DialogCallback() {
                    override fun onRight() {
                        requestFollow("2")
                    }
                }).show()
            }
        } else {
            requestFollow("1")
        }
    }

    /**
     * 初始化界面
     *
     */
    private fun initView() {
        updateFollowStatus()
    }

    /**
     * 更新关注/取关状态UI
     *
     */
    private fun updateFollowStatus() {
        // Mirrors toggleFollow: when already following, the row offers to cancel the follow;
        // otherwise it offers to add one.
        if (BooleanConverter.isIntegerTrue(isFollowGame)) {
            binding.ivFollowStatus.setImageResource(R.drawable.icon_game_message_unfollow)
            binding.tvFollowStatus.text = AppContext.getString(R.string.cancel_follow)
        } else {
            binding.ivFollowStatus.setImageResource(R.drawable.icon_game_message_follow)
            binding.tvFollowStatus.text = AppContext.getString(R.string.add_follow)
        }
    }

    /**
     * 关注/取关接口
     *
     */
    private fun requestFollow(follow_status: String) {
        // The request is not tied to the dialog's lifecycle, and a new FollowGameObserver receives
        // its result.
        ApiManager.service.followGame(gameID, follow_status).compose(RxTransformers.schedulersTransformer()).subscribe(FollowGameObserver())
    }

    // Nested rather than inner, so it holds no reference to the dialog, which may already be
    // dismissed when the response arrives. A success needs nothing beyond the toast that
    // onResponse shows.
    class FollowGameObserver : ApiObserver<Any>() {
        override fun onSuccess(response: Any?) {
        }

        override fun onResponse(response: BaseResponse<Any>?) {
            super.onResponse(response)
            ToastUtils2.showToast(response?.msg)
        }

        /**
         * On failure, shows the user-facing error text carried by the ApiException.
         */
        override fun onError(e: ApiException?) {
            ToastUtils2.showToast(e?.errorUserMsg)
        }
    }

    companion object {
        const val TAG = "GameMessageMoreDialog"

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, gameID: String?, isFollowGame: Int?, mDeleteMessage: () -> Unit) {
            val dialog = GameMessageMoreDialog(gameID, isFollowGame, mDeleteMessage)
            val ft = fragmentManager.beginTransaction()
            // Any sheet with the same tag is removed in the same transaction, so repeated calls
            // replace the earlier sheet instead of stacking a new one on top.
            val fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment != null) {
                ft.remove(fragment)
            }
            ft.addToBackStack(null)
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    // show commits the transaction, including the removal and the back-stack
                    // entry. Any exception here is only logged, and then no dialog appears.
                    dialog.show(ft, TAG)
                }
            } catch (e: Exception) {
                LogUtils.eTag(TAG, e.localizedMessage)
            }
        }
    }
}
