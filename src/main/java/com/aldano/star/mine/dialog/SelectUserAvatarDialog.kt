/*
 * Bottom-anchored dialog that loads a list of avatar URLs into a four-column grid and lets the
 * user pick one. On confirm it sends the picked URL to the profile-edit request, then notifies the
 * caller's listener. The companion keeps one static instance: showDialog either shows it or, if it
 * is already added, dismisses it. All view setup and the list request run in onStart, so they
 * happen again each time the dialog starts.
 */
package com.aldano.star.mine.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.rx.RxTransformers
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.databinding.DialogSelectUserAvatarBinding
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.mine.adapter.SelectUserAvatarAdapter
import com.aldano.star.old.log.DLOG
import kotlin.jvm.JvmStatic

class SelectUserAvatarDialog(private val resultListener: OnResultListener) : DialogFragment() {

    private val binding: DialogSelectUserAvatarBinding by FragmentBindingDelegate(DialogSelectUserAvatarBinding::class.java)

    internal val selectUserAvatarAdapter: SelectUserAvatarAdapter by lazy { SelectUserAvatarAdapter() }

    companion object {

        private const val TAG = "SelectUserAvatarDialog"

        /**
         * An instance is reused only while it is added; otherwise each call creates a new one with
         * the listener passed in.
         */
        private var dialog: SelectUserAvatarDialog? = null

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, resultListener: OnResultListener) {
            if (dialog?.isAdded != true) {
                dialog = SelectUserAvatarDialog(resultListener)
            }
            val transaction = fragmentManager.beginTransaction()
            // Any fragment already under this tag is removed in the same transaction before this
            // one is shown.
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                transaction.remove(prev)
            }
            transaction.addToBackStack(null)
            try {
                dialog?.let {
                    // Calling again while the dialog is added closes it instead of showing it a
                    // second time.
                    if (it.isAdded) {
                        it.dismiss()
                    } else {
                        it.show(transaction, TAG)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from show or dismiss are only logged and do not reach the caller.
                DLOG.e(TAG, e.localizedMessage)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_select_user_avatar, container, false)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run more than once, so the layout manager, adapter, click listeners and
        // network load are all set again on each start.
        initDialogStyle()
        initView()
        initData()
        initViewClick()
    }

    private fun initDialogStyle() {
        // The explicit this selects the fragment's own Dialog rather than the companion's static
        // field of the same name.
        val window: Window? = this.dialog?.window
        val wl: WindowManager.LayoutParams? = window?.attributes
        // Dims the screen behind to 0.4 and pins the window to the bottom edge; the transparent
        // background leaves only the layout's own background visible.
        wl?.dimAmount = 0.4f
        wl?.gravity = Gravity.BOTTOM
        window?.attributes = wl
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = selectUserAvatarAdapter
    }

    private fun initData() {
        AppModule.service.getUserIconList().compose(RxTransformers.schedulersTransformer())
            .subscribe(object : BaseObserver<MutableList<String>>() {
                override fun onSuccess(response: MutableList<String>?) {
                    // A null response leaves the grid as it was, and onFailure ignores errors, so
                    // a failed load shows an empty grid.
                    response?.let {
                        selectUserAvatarAdapter.setList(it)
                    }
                }

                override fun onFailure(e: ApiException?) {}
            })
    }

    private fun initViewClick() {
        // A tap only marks the item; nothing is sent until the confirm view is clicked.
        selectUserAvatarAdapter.setOnItemClickListener { _, _, position -> selectUserAvatarAdapter.setSelectData(position) }
        binding.tvEnter.setOnClickListener {
            it.click {
                // The dialog closes before the request, and with no selection (null) no request is
                // made at all.
                dismiss()
                val content = selectUserAvatarAdapter.getSelectData()
                content?.let { url -> setUserInfo(url) }
            }
        }
        binding.ivClose.setOnClickListener {
            it.click { dismiss() }
        }
    }

    internal fun setUserInfo(content: String) {
        // Only the avatar URL is sent; the first argument is passed as null.
        AppModule.service.editUserInfo(null, content).compose(RxTransformers.schedulersTransformer())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(response: Any?) {
                    // The listener is notified only when a current user is available after the
                    // request succeeds.
                    UserInfoManager.getCurrentUserInfo()?.let {
                        resultListener.onRefreshData()
                        dismiss()
                    }
                }

                override fun onFailure(e: ApiException?) {
                    // On failure the server's user message is shown as a short toast and the
                    // listener is not called.
                    AppToast.showShortSafe(e?.errorUserMsg)
                }
            })
    }

    interface OnResultListener {
        fun onRefreshData()
    }
}
