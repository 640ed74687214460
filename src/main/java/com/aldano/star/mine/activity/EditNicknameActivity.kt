/*
 * Edits the current user's nickname. The input is filled with the stored nickname and a character
 * counter is shown. The save button turns grey and disabled while the trimmed text is empty, and
 * saving sends the text and closes the screen. The field, watcher and save click are set up only
 * when current user info exists; the close button is always wired.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.aldano.common.base.activity.BaseActivity
import app.rx.RxTransformers
import com.aldano.common.utils.Abase
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.databinding.ActivityEditNicknameBinding
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager

/**
 * 编辑昵称
 */
class EditNicknameActivity : BaseActivity() {

    companion object {
        /**
         * Looks up the hosting activity from the context; if none is found, nothing is started.
         */
        fun startActivity(context: Context) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                ActivityUtils.startActivity(activity, EditNicknameActivity::class.java)
            }
        }
    }

    /**
     * Inflation is lazy and calls setContentView, so the first access to binding installs the
     * layout.
     */
    val binding: ActivityEditNicknameBinding by lazy {
        ActivityEditNicknameBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(false)
            .init()
        UserInfoManager.getCurrentUserInfo()?.let { userBean ->
            binding.etContent.setText(userBean.nickname)
            // The watcher is added after setText, so filling in the stored nickname does not run
            // afterTextChanged; the counter and save button keep their layout state until the
            // first edit.
            binding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only text counts as empty: "  " disables save, while " ab"
                    // enables it.
                    if (StringUtils.isTrimEmpty(binding.etContent.text.toString())) {
                        binding.tvSaveStatus.setTextColor(Abase.getColor(R.color.color_B2B7BD));
                        binding.tvSaveStatus.isEnabled = false;
                    } else {
                        binding.tvSaveStatus.setTextColor(Abase.getColor(R.color.color_3EA7EE));
                        binding.tvSaveStatus.isEnabled = true;
                    }
                    // The counter uses the untrimmed length, so " ab" shows "3/10"; this line only
                    // displays the count and does not limit input.
                    binding.tvContentLength.text="${binding.etContent.text.toString().length}/10"
                }

            })
            binding.tvSaveStatus.setOnClickListener {
                it.click {
                    // Blank text is checked again at click time, since the save button's enabled
                    // state is set only after the first edit; the text is sent untrimmed.
                    if(!StringUtils.isTrimEmpty(binding.etContent.text.toString())){
                        setUserInfo(binding.etContent.text.toString())
                    }
                }
            }
        }
        // Closes without saving.
        binding.ivClose.setOnClickListener { finish() }
    }


    /**
     * 修改用户信息
     */
    fun setUserInfo(content: String) {
        // On success the screen closes; the failure callback is empty, so after an error the
        // screen stays open with no message.
        AppModule.service.editUserInfo(content)
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(response: Any?) {
                    finish()
                }

                override fun onFailure(e: ApiException?) {

                }
            })
    }

}
