/*
 * Shows one group announcement in full and receives the whole GroupAnnouncementListBean as a
 * Parcelable extra instead of fetching it again. start writes the bean under EXTRA_ANNOUNCEMENT,
 * restoreState reads it back into announcement, and initView renders its notification field as
 * HTML with tappable links.
 */
package com.aldano.star.main.im.chat.group.detail.group_announcement

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.R
import com.aldano.star.bean.GroupAnnouncementListBean
import com.aldano.star.databinding.ActivityGroupAnnouncementDetailBinding
import com.gyf.immersionbar.ImmersionBar
import app.titlebar.DefaultTitleBar
import app.image2.AppContext

class GroupAnnouncementDetailActivity : BaseActivity() {

    private var announcement: GroupAnnouncementListBean? = null

    /**
     * The content view is set only on the first access to binding, which here happens in initView.
     */
    private val binding by lazy {
        ActivityGroupAnnouncementDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Html.fromHtml turns the notification markup into styled text, and LinkMovementMethod is
        // what makes the embedded links respond to taps.
        binding.tvGroupAnnouncementCount.text = Html.fromHtml(announcement?.notification)
        binding.tvGroupAnnouncementCount.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        announcement = intent.getParcelableExtra(EXTRA_ANNOUNCEMENT)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.group_announcement))
            .createTitleBar()
    }

    companion object {
        const val EXTRA_ANNOUNCEMENT = "group_announcement"

        fun start(context: Context?, bean: GroupAnnouncementListBean?) {
            // Nothing starts when no activity is found for the context.
            val activity = ActivityUtils.getActivityByContext(context) ?: return
            val bundle = android.os.Bundle()
            bundle.putParcelable(EXTRA_ANNOUNCEMENT, bean)
            ActivityUtils.startActivity(
                bundle,
                activity,
                GroupAnnouncementDetailActivity::class.java
            )
        }
    }
}
