/*
 * Shows the "about us" screen. It sets the title and light bar styling, shows the app version
 * name, and opens the debug screen from the icon. The account-destroy button is shown only while a
 * user is logged in. The layout is inflated lazily through the binding, and button visibility is
 * rechecked on every onStart.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.star.R
import com.aldano.star.databinding.ActivityAboutUsBinding
import com.aldano.star.debug.DebugActivity
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.utils.JavaSimpleAppUtils

class AboutUsActivity : BaseActivity() {

    /**
     * Nothing is inflated or set as the content view until binding is first read, so its first use
     * also installs the layout.
     */
    private val binding: ActivityAboutUsBinding by lazy {
        ActivityAboutUsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    override fun initHead() {
        DefaultNavigationBar
                .Builder(this)
                .setTitle("关于我们")
                .builder()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .navigationBarColor(
                        R.color.white).fitsSystemWindows(false).init()
        binding.tvVersionName.text = "当前版本：" + AppUtils.getAppVersionName()

        JavaSimpleAppUtils.setOnFastClickListener(binding.ivIcon) {
            DebugActivity.start(this)
        }
        binding.btnDestroyApply.setOnClickListener {
            UserDestroyActivity.startActivity(this)
        }
    }

    /**
     * Visibility is refreshed here rather than once in initView, so the button matches the login
     * state each time the screen becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        updateUserDestroyUi()
    }

    private fun updateUserDestroyUi() {
        if (UserInfoManager.isLogin()) {
            binding.btnDestroyApply.visibility = View.VISIBLE
        } else {
            binding.btnDestroyApply.visibility = View.GONE
        }
    }

    companion object{
        fun startActivity(context: Context){
            // If no activity can be resolved from the given context, nothing is started.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it,AboutUsActivity::class.java)
            }
        }
    }
}
