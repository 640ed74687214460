/*
 * Shows the current user's profile and links to its editors. Each onResume fetches the profile
 * from the server, stores it in UserInfoManager and fills the avatar, nickname, signature and UID
 * views. The nickname and signature rows open editor screens, and their changes show up through
 * that reload on return. The avatar row opens a dialog that asks for a reload directly, and the
 * UID row copies the user ID to the clipboard.
 */
package com.aldano.star.mine.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.aldano.common.base.activity.BaseActivity
import app.rx.RxTransformers
import com.aldano.common.utils.MultipleClickUtil
import com.aldano.common.utils.setNetImage
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.databinding.ActivityMineInfoBinding
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.mine.dialog.SelectUserAvatarDialog

/**
 * 描述 我的资料
 */
class MineInfoActivity: BaseActivity() {

    companion object {
        /**
         * Returns without starting anything when the context is not tied to an activity.
         */
        fun startActivity(context: Context) {
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it, MineInfoActivity::class.java)
            }
        }
    }

    /**
     * Inflation and setContentView happen together on first access, so whichever method touches
     * binding first attaches the layout.
     */
    private val binding: ActivityMineInfoBinding by lazy {
        ActivityMineInfoBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(false)
            .init()
        // Listeners are attached once here, while the data itself is loaded in onResume.
        initViewClick()
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("我的资料")
            .builder()
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume is what refreshes the fields after EditNicknameActivity or
        // EditSignatureActivity return.
        resumeData()
    }

    fun resumeData() {
        AppModule.service.getUserInfo()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<CurrentUserInfoBean>(){
                override fun onSuccess(response: CurrentUserInfoBean?) {
                    // A null body is ignored, and the previous values stay on screen.
                    response?.let {
                        UserInfoManager.setCurrentUserInfo(it)
                        binding.ivAvatar.setNetImage(it.headimage, R.drawable.default_avatar)
                        binding.tvNickname.text = it.nickname
                        binding.tvSignature.text = it.personal_signature
                        binding.tvUID.text = it.uid
                    }
                }

                // Errors are swallowed, and the views keep whatever they showed before.
                override fun onFailure(e: ApiException?) {

                }

            })
    }

    // Each click goes through MultipleClickUtil to ignore repeated taps
    private fun initViewClick() {
        binding.clAvatar.setOnClickListener {
            with(MultipleClickUtil) {
                it.click {
                    // The dialog signals a change through onRefreshData, which refetches the
                    // profile so the new avatar appears.
                    SelectUserAvatarDialog.showDialog(supportFragmentManager, object : SelectUserAvatarDialog.OnResultListener {
                        override fun onRefreshData() {
                            resumeData()
                        }
                    })
                }
            }
        }
        binding.clNickname.setOnClickListener {
            with(MultipleClickUtil) {
                it.click {
                    EditNicknameActivity.startActivity(this@MineInfoActivity)
                }
            }
        }
        binding.clUID.setOnClickListener {
            with(MultipleClickUtil) {
                it.click {
                    val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the ID held by UserInfoManager, not the text shown in tvUID.
                    // "aldanoUserID" is only the clip label.
                    val clipData = ClipData.newPlainText("aldanoUserID", UserInfoManager.getUserID())
                    clipboardManager.setPrimaryClip(clipData)
                    AppToast.showShortSafe("已复制到剪切板。")
                }
            }
        }
        // As with the nickname row, the edited signature appears through the reload in onResume.
        binding.clSignature.setOnClickListener {
            with(MultipleClickUtil) {
                it.click {
                    EditSignatureActivity.startActivity(this@MineInfoActivity)
                }
            }
        }
    }
}
