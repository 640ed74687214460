/*
 * Lets the current user edit their nickname and save it to the server. initView styles the system
 * bars and reads the cached user. Only when that user exists does it prefill the field, add a
 * watcher that keeps the save button and the length counter in step with the text, and wire save
 * to updateNickname. updateNickname sends the text through ApiManager on the schedulers from
 * RxTransformers and closes the page on success. The close button is wired in every case.
 */
package com.aldano.star.main.mine.userinfo

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.databinding.ActivityEditNicknameBinding
import app.common.setThrottledClickListener
import app.network2.ApiManager
import observer.ApiObserver
import app.image2.AppContext
import app.rx.RxTransformers
import app.cachedata.UserManager
import com.gyf.immersionbar.ImmersionBar

/**
 * 编辑昵称页。
 *
 * 保存按钮:昵称为空时置灰禁用;点击调用修改昵称接口,成功后关闭;字数显示 x/10。
 */
class EditNicknameActivity : BaseActivity() {

    /**
     * The first read inflates the layout and calls setContentView, so the content view is attached
     * the first time initView touches binding.
     */
    private val binding by lazy {
        ActivityEditNicknameBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    companion object {
        /**
         * When no activity can be resolved from the given context, nothing is started.
         */
        fun start(context: Context?) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                ActivityUtils.startActivity(activity, EditNicknameActivity::class.java)
            }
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

        // With no cached user the field stays empty and neither the watcher nor the save click is
        // attached, so only the close button works.
        val userInfoBean: CurrentUserInfoBean? = UserManager.getCurrentUser()
        userInfoBean?.let { userInfoBean ->
            binding.etContent.setText(userInfoBean.nickname)
            // The watcher is added after setText, so the prefill does not trigger it. The button
            // state and the counter keep their layout values until the first edit.
            binding.etContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Trim-empty means whitespace-only text such as "   " also greys out and
                    // disables save.
                    if (StringUtils.isTrimEmpty(binding.etContent.text.toString())) {
                        binding.tvSaveStatus.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
                        binding.tvSaveStatus.isEnabled = false
                    } else {
                        binding.tvSaveStatus.setTextColor(AppContext.getColor(R.color.color_3EA7EE))
                        binding.tvSaveStatus.isEnabled = true
                    }
                    // Counts raw characters, spaces included. For example, "Tom " shows 4/10. The
                    // 10 is fixed display text.
                    binding.tvContentLength.text = "${binding.etContent.text.toString().length}/10"
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            binding.tvSaveStatus.setThrottledClickListener {
                // The check is repeated because the watcher has not run before the first edit. The
                // button may still be enabled for a blank prefill. The untrimmed text is what gets
                // sent.
                if (!StringUtils.isTrimEmpty(binding.etContent.text.toString())) {
                    updateNickname(binding.etContent.text.toString())
                }
            }
        }

        binding.ivClose.setOnClickListener { finish() }
    }

    private fun updateNickname(nickname: String) {
        ApiManager.service.editUserInfo(nickname)
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : ApiObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // Only closes the page. Nothing here updates the cached user in UserManager.
                    finish()
                }

                // Errors are ignored. The page stays open with the text intact, so save can be
                // tapped again.
                override fun onError(responseThrowable: ApiException?) {}
            })
    }
}
