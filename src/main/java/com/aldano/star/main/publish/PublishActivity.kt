/*
 * Hosts the publish screen: three editor fragments (image-text, rich-text, video) in a view pager,
 * with a custom bottom tab row. Callers launch it through the companion's start or
 * startFromDrafts; that bundle becomes the intent extras, and every fragment gets them as
 * arguments. A draft's content_type picks the opening page. initView builds the pager, binds the
 * tabs, asks for storage permission, styles the tabs and registers a keyboard listener. Keyboard
 * show and hide, with the height, go to whichever fragment is current, and back presses are routed
 * the same way. An EventBus event with code 140100 hides the tab row and locks swiping.
 */
package com.aldano.star.main.publish

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.Permission
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.R
import com.aldano.star.bean.DraftsItemBean
import com.aldano.star.bean.TopicBean
import com.aldano.star.databinding.ActivityPublishBinding
import com.aldano.star.utils.addOnPageSelected
import app.ui.CommonDialog
import event.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionHelper
import com.gyf.immersionbar.ImmersionBar
import app.image2.AppContext
import app.image2.loadResourceIdPlain
import viewext.SoftInputHelper
import app.common.setThrottledClickListener

/**
 * 发布页面
 *
 * 3个子Fragment：图文Fragment / 富文本Fragment / 视频Fragment
 */
class PublishActivity : BaseActivity() {

    /**
     * The key constants name the extras that the fragments read from the arguments built out of
     * intent.extras.
     */
    companion object Launcher {

        const val TAB_IMAGE_TEXT = 1
        const val TAB_RICH_TEXT = 2

        const val GAME_ID_KEY = "game_id"
        const val GAME_NAME_KEY = "game_name"
        const val GAME_ICON_KEY = "game_icon"
        const val TOPIC_KEY = "topic"
        const val DRAFTS_BEAN_KEY = "drafts_bean_key"

        /**
         * 从草稿打开
         */
        fun startFromDrafts(context: Context?, draftsBean: DraftsItemBean?) {
            // A null draft is stored as a null entry, so setupViewPager finds no content_type and
            // keeps the default page.
            val bundle = Bundle().apply {
                putParcelable(DRAFTS_BEAN_KEY, draftsBean)
            }
            // Nothing is started when ActivityUtils.getActivityByContext yields null for the given context.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(bundle, it, PublishActivity::class.java)
            }
        }
        /**
         * Every key is written even when its value is null, so the fragments see each key present,
         * possibly mapped to null.
         */
        fun start(
            context: Context,
            gameId: String? = null,
            gameName: String? = null,
            gameIcon: String? = null,
            topic: TopicBean? = null
        ) {
            val bundle = Bundle().apply {
                putString(GAME_ID_KEY, gameId)
                putString(GAME_NAME_KEY, gameName)
                putString(GAME_ICON_KEY, gameIcon)
                putParcelable(TOPIC_KEY, topic)
            }
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(bundle, it, PublishActivity::class.java)
            }
        }
    }

    /**
     * The first read of binding inflates the layout and also installs it as the content view. In
     * initView that first read happens inside setupViewPager.
     */
    private val binding: ActivityPublishBinding by lazy {
        ActivityPublishBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Set to true only by the 140100 event, at the same moment the tab row is hidden.
     */
    private var tabHidden = false
    override fun isReady(): Boolean = true
    /**
     * Filled in the order image-text, rich-text, video, so a list index matches the pager position
     * and the tab index. dispatchFragmentAction and onBackPressed rely on this when they index by
     * currentItem.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Created once by initView and dropped in onDestroy.
     */
    private var permissionCallback: SoftInputHelper.Listener? = null
    override fun initView() {
        super.initView()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).keyboardEnable(true).init()

        setupViewPager()
        bindTabClicks()
        // Asked on every open; selectTab asks again each time the video page is selected.
        requestStoragePermission()
        // 展示当前页面（无草稿时为第一个）并更新底部 tab 状态
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem)
        // Called directly rather than left to the page-selected listener, which setting the
        // already-current item need not fire.
        selectTab(binding.viewPager.currentItem)
        binding.viewPager.setSwipeEnabled(true)

        // The guard means initView running again reuses the existing listener instead of making a
        // second one.
        if (permissionCallback == null) {
            permissionCallback = object : SoftInputHelper.Listener {
                override fun onKeyboardShown(keyboardHeight: Int) {
                    dispatchFragmentAction(true, keyboardHeight)
                }

                override fun onKeyboardHidden(keyboardHeight: Int) {
                    dispatchFragmentAction(false, keyboardHeight)
                }
            }
        }
        SoftInputHelper.register(this@PublishActivity, permissionCallback)

    }

    /**
     * All three fragments get the same intent extras as arguments. Each handles its own part of
     * the bundle, such as the game fields, the topic or the draft.
     */
    private fun setupViewPager() {
        // 图文Fragment
        val fragment1 = BaseFragment.create(PublishImageTextFragment::class.java, intent.extras)
        if (fragment1 != null) {
            fragments.add(fragment1)
        }

        val fragment2 = BaseFragment.create(PublishRichTextFragment::class.java, intent.extras)
        if (fragment2 != null) {
            fragments.add(fragment2)
        }

        val fragment3 = BaseFragment.create(PublishVideoFragment::class.java, intent.extras)
        if (fragment3 != null) {
            fragments.add(fragment3)
        }

        // Adapter
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)

        // 页面切换监听
        binding.viewPager.addOnPageSelected({ pos ->
            selectTab(pos)
        })
        // 根据草稿内容类型设置初始页面
        val draftsKey = intent.getParcelableExtra<DraftsItemBean>(DRAFTS_BEAN_KEY)
        // Example: a draft with content_type 6 opens page 2, the video fragment. No draft, or any
        // other value such as 3, leaves the pager on its default page.
        when(draftsKey?.content_type){
            1 ->{
                binding.viewPager.setCurrentItem(0)
            }
            2 -> {
                binding.viewPager.setCurrentItem(1)
            }
            6 -> {
                binding.viewPager.setCurrentItem(2)
            }
        }

    }

    /**
     * The keyboard height is passed in both directions. Image-text hides its bottom views while
     * the keyboard is up, video hides its topic views, and rich-text switches to function mode,
     * going back to editor mode when the keyboard hides.
     */
    private fun dispatchFragmentAction(show: Boolean, keyboardHeight: Int) {
        val fragment = fragments[binding.viewPager.currentItem]
        if (fragment is PublishImageTextFragment) {
            if (show) {
                fragment.hideBottomViews(keyboardHeight)
            } else {
                fragment.showBottomViews(keyboardHeight)
            }
        } else if (fragment is PublishVideoFragment) {
            if (show) {
                fragment.hideTopicViews(keyboardHeight)
            } else {
                fragment.showTopicViews(keyboardHeight)
            }
        } else if (fragment is PublishRichTextFragment) {
            if (show) {
                fragment.showFunctionMode(keyboardHeight)
            } else {
                fragment.showEditorMode(keyboardHeight)
            }
        }
    }

    /**
     * Tab clicks only move the pager; the tab styling follows from the page-selected listener
     * calling selectTab.
     */
    private fun bindTabClicks() {
        binding.clPublishImageText.setThrottledClickListener {
            binding.viewPager.setCurrentItem(0)
        }
        binding.clPublishRichText.setThrottledClickListener {
            binding.viewPager.setCurrentItem(1)
        }
        binding.clPublishVideo.setThrottledClickListener {
            binding.viewPager.setCurrentItem(2)
        }
    }

    /**
     * Position 0 or 1 styles that tab, and any other position styles video. So every arrival on
     * page 2 re-checks storage permission, which prompts again only while it is not granted.
     */
    private fun selectTab(pos: Int) {
        when (pos) {
            0 -> {
                updateImageTextTab(true)
                updateRichTextTab(false)
                updateVideoTab(false)
            }
            1 -> {
                updateImageTextTab(false)
                updateRichTextTab(true)
                updateVideoTab(false)
            }
            else -> {
                updateImageTextTab(false)
                updateRichTextTab(false)
                updateVideoTab(true)
                requestStoragePermission()
            }
        }
    }

    private fun updateImageTextTab(selected: Boolean) {
        if (selected) {
            // A selected tab uses color_202327 and the select icon; an unselected one uses
            // color_848D93 and the unselect icon.
            binding.tvPublishImageText.setTextColor(AppContext.getColor(R.color.color_202327))
            binding.ivPublishImageText.loadResourceIdPlain(R.drawable.icon_publish_image_text_select)
        } else {
            binding.tvPublishImageText.setTextColor(AppContext.getColor(R.color.color_848D93))
            binding.ivPublishImageText.loadResourceIdPlain(R.drawable.icon_publish_image_text_unselect)
        }
    }
    private fun updateRichTextTab(selected: Boolean) {
        if (selected) {
            binding.tvPublishRichText.setTextColor(AppContext.getColor(R.color.color_202327))
            binding.ivPublishRichText.loadResourceIdPlain(R.drawable.icon_publish_image_text_select)
        } else {
            binding.tvPublishRichText.setTextColor(AppContext.getColor(R.color.color_848D93))
            binding.ivPublishRichText.loadResourceIdPlain(R.drawable.icon_publish_image_text_unselect)
        }
    }

    private fun updateVideoTab(selected: Boolean) {
        if (selected) {
            binding.tvPublishVideo.setTextColor(AppContext.getColor(R.color.color_202327))
            binding.ivPublishVideo.loadResourceIdPlain(R.drawable.icon_publish_video_select)
        } else {
            binding.tvPublishVideo.setTextColor(AppContext.getColor(R.color.color_848D93))
            binding.ivPublishVideo.loadResourceIdPlain(R.drawable.icon_publish_video_unselect)
        }
    }

    /**
     * The fragment on screen decides whether the activity closes. The default back behaviour runs
     * only for a fragment of none of the three types.
     */
    override fun onBackPressed() {
        val fragment = fragments[binding.viewPager.currentItem]
        if (fragment is PublishImageTextFragment) {
            fragment.onCloseClicked()
        } else if (fragment is PublishVideoFragment) {
            fragment.showExitDialog()
        } else if (fragment is PublishRichTextFragment) {
            fragment.handleClose()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionCallback = null
    }

    private fun requestStoragePermission() {
        // A request is made only while PermissionHelper reports the storage group as not granted,
        // with the explanation string. On grant, StoragePermissionCallback posts event 140400.
        if (!PermissionHelper.isGrantedGroups(this, Permission.Group.STORAGE)) {
            PermissionHelper.requestPermissions(
                this,
                Permission.Group.STORAGE,
                AppContext.getString(R.string.upload_image_video_permission_description),
                StoragePermissionCallback()
            )
        }
    }



    /**
     * The activity finishes only from the dialog's right button; the other choice just closes the
     * dialog.
     */
    fun showExitDialog() {
        CommonDialog(this).setMessage(
            AppContext.getString(com.aldano.star.R.string.exit_publish_hint_dialog_content)
        ).setCallback(object : CommonDialog.DialogCallback() {
            override fun onRight() {
                super.onRight()
                finish()
            }
        }).show()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun subscribe(event: Event<*>?) {
        when (event?.code) {
            140100 -> {
                tabHidden = true
                // With the tabs gone and swiping off, the user stays on the current page; back
                // presses are still routed to that page's fragment.
                binding.clTab.visibility = View.GONE
                binding.viewPager.setSwipeEnabled(false)
            }
        }
    }
}
