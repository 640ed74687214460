/*
 * Fills the main screen's side drawer with the user's header, follow and fan counts, and two menu
 * lists. attach must be called first: it stores the activity and registers a listener that calls
 * updateSideMenu each time the drawer opens. updateSideMenu picks the logged-in or logged-out path
 * by UserManager state. Both paths size the status-bar spacer, build new menu adapters and set the
 * version-check action. They differ in the header click target and in whether the logout row is
 * shown. Confirming logout clears the user and then shows a one-second loading message.
 */
package com.aldano.star.main.mine.side

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.cachedata.UserManager
import app.common.JumpRouter
import app.common.setThrottledClickListener
import app.image2.LoadingDialog
import app.image2.loadUrlDefaults
import app.ui.CommonDialogs
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.R
import com.aldano.star.bean.MineSideConvert
import com.aldano.star.bean.MineSideItem
import com.aldano.star.databinding.ActivityMainBinding
import com.aldano.star.dialog.AppUpdateDialog
import com.aldano.star.main.mine.userinfo.MineInfoActivity
import com.aldano.common.utils.StatusBarUtils

/**
 * 功能：抽离侧边栏功能
 */
class MineSideHelper {
    /**
     * Stays null until attach is called. The methods here use safe calls on it, so a missing
     * activity skips steps instead of throwing.
     */
    var activity: BaseActivity? = null

    fun attach(baseActivity: BaseActivity, binding: ActivityMainBinding) {
        this.activity = baseActivity

        // Only the open event does any work, so the drawer shows the login state as it is at the
        // moment it opens. The other callbacks are left empty.
        binding.drawerLayoutMain.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                updateSideMenu(binding)
            }
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    fun updateSideMenu(binding: ActivityMainBinding) {
        if (UserManager.isLoggedIn()) {
            bindLoggedInSide(binding)
        } else {
            bindLoggedOutSide(binding)
        }
    }

    /**
     * For example, num 12 with prefix "Follow" gives "Follow 12". A null count uses the
     * double_horizontal_line string instead of a number.
     */
    private fun formatCount(num: Int?, prefix: String?): String {
        val counts = num?.toString() ?: (activity?.getString(R.string.double_horizontal_line)).toString()
        return "$prefix $counts"
    }

    private fun bindLoggedInSide(binding: ActivityMainBinding) {
        val sideBinding = binding.layoutSide

        // Sets the spacer to the status-bar height so the drawer content starts below the status
        // bar. It is skipped when there is no activity.
        val statusBarHeight = activity?.let { StatusBarUtils.getStatusBarHeight(it) }
        if (statusBarHeight != null) {
            sideBinding.viewSideStatusBar.layoutParams.height = statusBarHeight
            sideBinding.viewSideStatusBar.requestLayout()
        }

        val user = UserManager.getCurrentUser()
        sideBinding.ivSideAvatar.loadUrlDefaults(
            user?.headimage,
            R.drawable.icon_side_head
        )

        sideBinding.tvSideNickname.text = user?.nickname
        sideBinding.tvSideFollow.text = formatCount(user?.follow_num, activity?.getString(R.string.follow))
        sideBinding.tvSideFans.text = formatCount(user?.fans_num, activity?.getString(R.string.fans))

        // New adapters are created and set on every drawer open, replacing the previous ones.
        // Their items come from MineSideConvert.
        val topAdapter: BaseQuickAdapter<MineSideItem, BaseViewHolder> = SideAdapter(binding)
        sideBinding.rvSideFirst.adapter = topAdapter
        val convert = MineSideConvert
        topAdapter.setNewInstance(convert.getMineSideDataFirst())

        val bottomAdapter = SideAdapter(binding)
        sideBinding.rvSideSecond.adapter = bottomAdapter
        bottomAdapter.setNewInstance(convert.getMineSideDataSecond())

        // Checks for an app update with a loading indicator and a result toast. It does nothing
        // once the activity reference is gone.
        bottomAdapter.setVersionAction {
            val act = activity ?: return@setVersionAction

            AppUpdateDialog.checkUpdate(
                act,
                act.supportFragmentManager,
                act,
                isShowLoading = true,
                isShowResultToast = true
            )
        }

        // 退出登录按钮
        sideBinding.tvSideLoginOut.setThrottledClickListener {
            // Closes the drawer without animation before the dialog appears.
            binding.drawerLayoutMain.closeDrawer(GravityCompat.END, false)
            showLogoutDialog()
        }

        sideBinding.layoutSideHeader.setThrottledClickListener {
            binding.drawerLayoutMain.closeDrawer(GravityCompat.END, false)
            MineInfoActivity.start(activity)
        }

        // The same logout views are hidden on the logged-out path, so each state has to set their
        // visibility explicitly.
        sideBinding.tvSideLoginOut.visibility = View.VISIBLE
        sideBinding.ivSideLoginOut.visibility = View.VISIBLE
        sideBinding.line2.visibility = View.VISIBLE
    }

    private fun bindLoggedOutSide(binding: ActivityMainBinding) {
        val sideBinding = binding.layoutSide

        val statusBarHeight = activity?.let { StatusBarUtils.getStatusBarHeight(it) }
        if (statusBarHeight != null) {
            sideBinding.viewSideStatusBar.layoutParams.height = statusBarHeight
            sideBinding.viewSideStatusBar.requestLayout()
        }

        // 未登录信息按钮
        sideBinding.ivSideAvatar.setImageResource(R.drawable.icon_side_head)
        // When logged out, the nickname slot shows the login prompt and both counts show the
        // placeholder string.
        sideBinding.tvSideNickname.text = (activity?.getString(R.string.click_login)).toString()
        sideBinding.tvSideFollow.text = activity?.getString(R.string.double_horizontal_line)
        sideBinding.tvSideFans.text = activity?.getString(R.string.double_horizontal_line)

        val topAdapter: BaseQuickAdapter<MineSideItem, BaseViewHolder> = SideAdapter(binding)
        sideBinding.rvSideFirst.adapter = topAdapter
        val convert = MineSideConvert
        topAdapter.setNewInstance(convert.getMineSideDataFirst())

        val bottomAdapter = SideAdapter(binding)
        sideBinding.rvSideSecond.adapter = bottomAdapter
        bottomAdapter.setNewInstance(convert.getMineSideDataSecond())
        bottomAdapter.setVersionAction {
            activity?.let { it1 ->
                AppUpdateDialog.checkUpdate(
                    it1,
                    it1.supportFragmentManager,
                    it1,
                    isShowLoading = true,
                    isShowResultToast = true
                )
            }
        }

        // Hides the logout row, because there is no session to end.
        sideBinding.tvSideLoginOut.visibility = View.GONE
        sideBinding.ivSideLoginOut.visibility = View.GONE
        sideBinding.line2.visibility = View.GONE

        // When logged out, tapping the header goes to the login screen instead of the profile.
        sideBinding.layoutSideHeader.setThrottledClickListener {
            binding.drawerLayoutMain.closeDrawer(GravityCompat.END, false)
            JumpRouter.jumpToLogin(activity)
        }
    }

    /**
     * 显示退出登录确认弹窗
     */
    private fun showLogoutDialog() {
        CommonDialogs.showTwoButtonDialog(
            activity,
            "退出登录",
            "退出登录后我们会继续保留你的账户数据，记得常回来看看哦",
            object : CommonDialogs.ButtonCallback() {
                override fun onConfirm() {
                    // The user is logged out before the loading message appears. The message is
                    // only visual and does not wait on any result.
                    UserManager.onLogout()

                    LoadingDialog.showMessage(activity, "退出登录中...")

                    // The loading message is dismissed after a fixed 1000 ms delay, posted to the
                    // main thread.
                    ThreadUtils.getMainHandler().postDelayed({
                        LoadingDialog.dismissAsync()
                    }, 1000)
                }
            }
        )
    }
}
