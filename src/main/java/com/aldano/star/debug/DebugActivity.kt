/*
 * Shows a screen of diagnostic text: the environment flag, two channel values, the attribution
 * channel, the service device ID and the push token. These are joined into one string and set on a
 * single text view. The title bar gets a fixed title, and the companion start method opens the
 * screen from any context that resolves to an activity.
 */
package com.aldano.star.debug

import android.content.Context
import app.common.AppPrefs
import app.common.DisplayFormatter
import app.image2.AppContext
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.databinding.ActivityDebugBinding
import com.tencent.android.tpush.XGPushConfig

class DebugActivity : BaseActivity() {

    /**
     * The layout is inflated and set as the content view on first access, so the screen attaches
     * only when initView first reads binding.
     */
    private val binding: ActivityDebugBinding by lazy {
        ActivityDebugBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initView() {
        super.initView()
        val content = buildString {
            // The environment line depends only on isProdEnv and picks one of two fixed labels.
            append("当前环境: ${if (DisplayFormatter.isProdEnv()) "线上" else "线下"}")
            append("\n真实渠道: ${DisplayFormatter.getChannel()}")
            append("\n非空渠道: ${DisplayFormatter.getChannelOrDefault()}")
            append("\n归因渠道: ${AppPrefs.getActivityChannelName()}")
            append("\n设备ID: \n${AppPrefs.getServiceDeviceId()}")
            append("\nTpnsToken：")
            append("\n${XGPushConfig.getToken(AppContext.context)}")
        }
        // The text is built once, so values that change later show only after the screen is
        // reopened.
        binding.tvContent.text = content
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle("调试页面")
            .createTitleBar()
    }

    companion object {
        fun start(context: Context?) {
            // If the context can't be resolved to an activity, including a null context, nothing
            // is started.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it, DebugActivity::class.java)
            }
        }
    }
}
