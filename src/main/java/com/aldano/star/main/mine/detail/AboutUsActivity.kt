/*
 * Shows an about page with the app version, a title bar and a hidden entry to DebugActivity that
 * opens on a multi-click of the icon. The binding is inflated lazily and calls setContentView on
 * first use. Its first read in initView is therefore what sets the screen's content. initListeners
 * then adds the title bar from the about_us string.
 */
package com.aldano.star.main.mine.detail

import android.content.Context
import app.common.ClickUtils
import app.image2.AppContext
import app.titlebar.DefaultTitleBar.TitleBarBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.R
import com.aldano.star.databinding.ActivityAboutUsBinding
import com.aldano.star.debug.DebugActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity() {
    //viewbinding
    private val binding by lazy { ActivityAboutUsBinding.inflate(layoutInflater).apply { setContentView(root) } }
    override fun initView() {
        super.initView()

        // Dark status-bar content, set before the binding is first touched.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Shows "当前版本：" followed by AppUtils.getAppVersionName().
        binding.tvVersionName.text = "当前版本：${AppUtils.getAppVersionName()}"
        // ClickUtils.setMultiClickListener decides how many taps count; this lambda only supplies
        // the action that opens DebugActivity.
        ClickUtils.setMultiClickListener(binding.ivIcon) {
            DebugActivity.start(this)
        }
    }

    override fun initListeners() {
        TitleBarBuilder(this).setTitle(AppContext.getString(R.string.about_us)).createTitleBar()
    }


    companion object {
        fun start(context: Context?) {
            // Nothing is started when no activity can be resolved from the context.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it, AboutUsActivity::class.java)
            }
        }
    }
}
