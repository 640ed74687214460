/*
 * Lets the signed-in user change avatar, nickname and personal profile, then submit them in one
 * request. initView fills the fields from the cached user, greys out the save button and only then
 * attaches listeners, so any later edit or avatar pick marks the button as selected. A new avatar
 * comes either from a recommended list or from a cropped album or camera image that is uploaded
 * first; its URL waits in mAvatarUrl until save. A successful save updates the cached user object
 * in place, stores it back through UserManager and closes the screen.
 */
package com.aldano.star.main.mine.userinfo

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.R
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.databinding.ActivityMineInfoBinding
import com.aldano.star.dialog.avatar.SelectAvatarTypeDialog
import com.aldano.star.dialog.avatar.SelectRecommendedAvatarDialog
import com.aldano.star.utils.upload.UploadHelper
import app.common.setThrottledClickListener
import app.cachedata.UserManager
import app.image2.AppContext
import app.image2.LoadingDialog
import app.image2.loadWithOptions
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.picture.PictureSelector
import app.rx.RxTransformers
import com.gyf.immersionbar.ImmersionBar
import java.io.File

class MineInfoActivity : BaseActivity() {

    companion object {
        fun start(context: Context?) {
            // Starts the screen only when the context resolves to an activity; with a null or
            // non-activity context nothing happens.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it, MineInfoActivity::class.java)
            }
        }
    }

    /**
     * Calls the generated binding's static inflate(LayoutInflater) by reflection, and the first
     * access also sets the root as content view, so the layout appears the moment binding is first
     * read.
     */
    private val binding: ActivityMineInfoBinding by lazy {
        (ActivityMineInfoBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMineInfoBinding)
            .apply { setContentView(root) }
    }

    /**
     * Read once; the same object is later edited in onSuccess and written back, so it must not be
     * swapped out between fill and save.
     */
    private val currentUser: CurrentUserInfoBean? by lazy {
        UserManager.getCurrentUser()
    }

    /** 新选择的头像 URL，保存时一起提交 */
    private var mAvatarUrl: String? = null

    /**
     * 初始化
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        // Fields are filled before listeners are attached, so these setText calls do not trigger
        // the watchers and the save button stays unselected.
        fillUserInfo()
        updateSaveStatus(false)
        initListeners3()
    }

    private fun initListeners3() {
        // 关闭
        binding.ivClose.setThrottledClickListener {
            finish()
        }

        // 编辑头像
        binding.tvEditAvatar.setThrottledClickListener {
            SelectAvatarTypeDialog.show(supportFragmentManager, object : SelectAvatarTypeDialog.ClickListener {
                override fun onSelectRecommended() {
                    SelectRecommendedAvatarDialog.show(
                        supportFragmentManager,
                        object : SelectRecommendedAvatarDialog.ResultListener {
                            override fun onAvatarSelected(avatarUrl: String) {
                                mAvatarUrl = avatarUrl
                                // The recommended URL needs no upload and is shown and stored
                                // straight away.
                                binding.ivAvatar.loadWithOptions(url = mAvatarUrl)
                                updateSaveStatus(true)
                            }
                        }
                    )
                }

                override fun onSelectFromAlbum() {
                    PictureSelector.fromActivity(this@MineInfoActivity)
                        .setCrop(true)
                        .startPreview {
                            // Only the first returned item is used; uploadAvatar reads its cropped
                            // file.
                            uploadAvatar(it[0])
                        }
                }

                override fun onTakePictures() {
                    PictureSelector.fromActivity(this@MineInfoActivity)
                        .setCrop(true)
                        .startSelection {
                            uploadAvatar(it[0])
                        }
                }
            })
        }

        // 昵称变化监听
        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any change, even one typed back to the original text, leaves the button
                // selected; nothing resets it to false after this point.
                updateSaveStatus(true)
            }
        })

        // 个人简介变化监听
        binding.etPersonalProfile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSaveStatus(true)
            }
        })

        // 保存状态按钮
        binding.tvSaveStatus.setThrottledClickListener {
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(this)

            // The selected state acts as the has-changes flag: selected submits the form,
            // unselected just closes.
            if (binding.tvSaveStatus.isSelected) {
                saveUserInfo()
            } else {
                finish()
            }
        }
    }

    private fun fillUserInfo() {
        // Writes the cached user back to UserManager before showing its avatar, nickname and
        // signature; with no cached user the fields stay empty.
        currentUser?.let { currentUser ->
            UserManager.setCurrentUser(currentUser)
            // 头像
            binding.ivAvatar.loadWithOptions(url = currentUser.headimage)

            // 昵称
            binding.etNickName.setText(currentUser.nickname)

            // 个人简介
            binding.etPersonalProfile.setText(currentUser.personal_signature)
        }
    }

    /**
     * true selects the save button and colours it with color_15C5CD, false unselects it with
     * color_B2B7BD; submitting is decided by isSelected.
     */
    private fun updateSaveStatus(show: Boolean) {
        if (show) {
            binding.tvSaveStatus.isSelected = true
            binding.tvSaveStatus.setTextColor(AppContext.getColor(R.color.color_15C5CD))
        } else {
            binding.tvSaveStatus.isSelected = false
            binding.tvSaveStatus.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
        }
    }

    private fun saveUserInfo() {
        val nickName = binding.etNickName.text.toString().trim()
        // Null when no new avatar was picked this session, and passed to editUserInfo as null in
        // that case.
        val headImage = mAvatarUrl
        val personalSignature = binding.etPersonalProfile.text.toString().trim()
        // The loading transformer shows a loading state bound to this activity while the request
        // runs.
        ApiManager.service.editUserInfo(nickName, headImage, personalSignature)
            .compose(RxTransformers.loadingTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onError(error: com.aldano.network.responseHandle.ApiException?) {
                    ToastUtils2.showToast(error?.errorUserMsg)
                }

                override fun onResponse(response: com.aldano.network.responseHandle.BaseResponse<Any?>?) {
                    super.onResponse(response)
                    // Shows the server's message for every delivered response, after the base
                    // handling in super.
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onSuccess(data: Any?) {
                    // 更新用户信息
                    currentUser?.apply {
                        this.nickname = nickName
                        // A new avatar only when one was picked; the old one stays otherwise.
                        this.headimage = mAvatarUrl ?: headimage
                        this.personal_signature = personalSignature
                        // 更新 UserManager 的用户信息
                        UserManager.setCurrentUser(this)
                        finish()
                    }
                }

            })
    }

    private fun uploadAvatar(avatar: LocalMedia) {
        // Uploads the cropped file at cutPath; the listener drives the loading dialog, which
        // progress opens or updates and both success and failure dismiss.
        UploadHelper(this, this).uploadImage(
            File(avatar.cutPath),
            object : UploadHelper.UploadListener {
                override fun onSuccess(url: String) {
                    LoadingDialog.dismissAsync()
                    mAvatarUrl = url
                    binding.ivAvatar.loadWithOptions(url = mAvatarUrl)
                    // The avatar only becomes part of the save once the upload returns its URL, so
                    // saving mid-upload keeps the previous avatar.
                    updateSaveStatus(true)
                }

                override fun onProgress(percent: Int) {
                    // Called repeatedly; for example 40 percent shows "头像上传中...40%" in the same
                    // dialog.
                    LoadingDialog.showOrUpdate(this@MineInfoActivity, "头像上传中..." + percent + "%")
                }

                override fun onFailure(code: Int, message: String?) {
                    LoadingDialog.dismissAsync()
                    // mAvatarUrl keeps its earlier value after a failed upload.
                    ToastUtils2.showToast(message)
                }
            },
        )
    }

}
