/*
 * Lets the current user change the name card they show in one group. The companion launcher packs
 * group id, user name, name card and avatar into extras, and restoreState copies them into fields.
 * initView shows the avatar, fills the text field and turns the confirm button on or off as the
 * text changes. Confirming first sends the trimmed name to the IM group manager. Only when that
 * succeeds is the name reported to the app's own server and the screen closed.
 */
package com.aldano.star.main.im.chat.group.detail

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import app.cachedata.UserManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.R
import com.aldano.star.databinding.ActivityEditGroupMineNameBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.loadUrlDefaults
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import com.gyf.immersionbar.ImmersionBar
import app.titlebar.DefaultTitleBar

class EditGroupMineNameActivity : BaseActivity() {

    // Inflates the binding through its static inflate(LayoutInflater) and uses it as the content view
    private val binding: ActivityEditGroupMineNameBinding by lazy {
        (ActivityEditGroupMineNameBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEditGroupMineNameBinding).apply { setContentView(root) }
    }

    /**
     * These four are filled from intent extras in restoreState, and any of them is null if the
     * launcher passed null or omitted it.
     */
    private var groupId: String? = null
    private var userName: String? = null
    private var nameCard: String? = null
    private var avatar: String? = null

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        groupId = intent.getStringExtra(GROUP_ID_KEY)
        userName = intent.getStringExtra(USER_NAME_KEY)
        nameCard = intent.getStringExtra(NAME_CARD_KEY)
        avatar = intent.getStringExtra(AVATAR_KEY)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this).setDividerVisible(false).createTitleBar()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        binding.ivAvatar.loadUrlDefaults(avatar)
        // The current name card fills the field, and the user name shows only as a hint once the
        // field is empty.
        binding.etUserName.setText(nameCard)
        binding.etUserName.hint = userName
        // The watcher is attached after setText, so the prefilled name does not run it, and the
        // button keeps its layout state until the first edit.
        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The button state follows the trimmed text: "  " disables it, while " a " enables it
            // with the white-on-teal colors.
            override fun afterTextChanged(s: Editable?) {
                if (binding.etUserName.getText().toString().trim().isNotEmpty()) {
                    binding.tvEnter.isEnabled = true
                    binding.tvEnter.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                    binding.tvEnter.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                } else binding.tvEnter.let {
                    it.isEnabled = false
                    it.setTextColor(AppContext.getColor(R.color.color_848D93))
                    it.setBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
                }
            }
        })
        // Clearing the text fires the watcher, which disables the confirm button.
        binding.ivClear.setThrottledClickListener { binding.etUserName.setText(null) }
        binding.tvEnter.setThrottledClickListener { saveGroupMemberName() }
    }

    private fun saveGroupMemberName() {
        KeyboardUtils.hideSoftInput(this)
        // This local hides the userName field and holds the trimmed input, not the hint.
        val userName: String = binding.etUserName.text.toString().trim()
        V2TIMGroupMemberFullInfo().let { info ->
            info.userID = UserManager.uid
            info.nameCard = userName
            // Empty input sends nothing and leaves the screen open.
            if (userName.isNotEmpty())
                V2TIMManager.getGroupManager().setGroupMemberInfo(groupId, info,
                    object : V2TIMCallback {
                        // On failure the screen stays open, so the user can edit and confirm
                        // again.
                        override fun onError(code: Int, desc: String) {
                            LogUtils.eTag(TAG, "修改我在本群中显示的昵称，失败，code:$code, desc:$desc")
                            ToastUtils2.showToast(R.string.operation_failed_hint)
                        }

                        override fun onSuccess() {
                            // The server call runs without result handlers and does not delay
                            // finish, so its outcome is never shown to the user.
                            ApiManager.service.modifyGroupMember(groupId, userName)
                                .compose(RxTransformers.schedulersTransformer()).subscribe()
                            finish()
                        }
                    })
        }

    }

    companion object Launcher {
        const val TAG = "EditGroupMineNameActivity"
        const val GROUP_ID_KEY = "group_id"
        const val USER_NAME_KEY = "user_name"
        const val NAME_CARD_KEY = "name_card"
        const val AVATAR_KEY = "avatar"
        /**
         * The keys are the same constants restoreState reads, so renaming one side breaks the
         * handoff.
         */
        fun start(context: Context?, groupId: String?, userName: String?, nameCard: String?, avatar: String?) {
            // If the context does not resolve to an activity, nothing is started.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(Bundle().apply {
                    putString(GROUP_ID_KEY, groupId)
                    putString(USER_NAME_KEY, userName)
                    putString(NAME_CARD_KEY, nameCard)
                    putString(AVATAR_KEY, avatar)
                }, it, EditGroupMineNameActivity::class.java)
            }

        }
    }
}
