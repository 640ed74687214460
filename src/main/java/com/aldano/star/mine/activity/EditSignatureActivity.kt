/*
 * Lets the current user edit the personal signature and send it to the server. initView fills the
 * input from the stored user info. It attaches a watcher that drives the save button and the
 * counter, and it wires save and close. Saving calls setUserInfo, which closes the screen only
 * after the request succeeds.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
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
import com.aldano.star.databinding.ActivityEditSignatureBinding
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager

class EditSignatureActivity : BaseActivity() {
    /**
     * Built by reflection on the generated inflate(LayoutInflater) method. The first access also
     * calls setContentView, so the layout is shown once initView first touches binding.
     */
    private val binding: ActivityEditSignatureBinding by lazy {
        //反射调用生成的inflate方法，并设置为内容视图
        val viewBinding = ActivityEditSignatureBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEditSignatureBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .navigationBarColor(R.color.white).fitsSystemWindows(false).init()


        // With no current user, neither the watcher nor the save listener is attached, so only the
        // close button works.
        val userInfoBean = UserInfoManager.getCurrentUserInfo()
        if (userInfoBean != null) {
            binding.etContent.setText(userInfoBean.personal_signature)
            // setText runs before this watcher is added, so the counter and the save button keep
            // their layout state until the first edit.
            binding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Whitespace-only text disables and greys the save button. For example, three
                    // spaces keeps it disabled, while " a" enables it in blue.
                    if (StringUtils.isTrimEmpty(binding.etContent.text.toString())) {
                        binding.tvSaveStatus.setTextColor(Abase.getColor(R.color.color_B2B7BD))
                        binding.tvSaveStatus.isEnabled = false
                    } else {
                        binding.tvSaveStatus.setTextColor(Abase.getColor(R.color.color_3EA7EE))
                        binding.tvSaveStatus.isEnabled = true
                    }
                    // Shows the raw length, spaces included; for example, "hello" shows 5/20. This
                    // code does not itself cap the input at 20.
                    binding.tvContentLength.text = "${binding.etContent.text.toString().length}/20"
                }
            })

            //保存
            binding.tvSaveStatus.setOnClickListener {
                it.click {
                    if (!StringUtils.isTrimEmpty(binding.etContent.text.toString())) {
                        setUserInfo(binding.etContent.text.toString())
                    }
                }
            }
        }

        //关闭
        binding.ivClose.setOnClickListener {
            finish()
        }
    }


    /**
     * 修改个性签名接口
     */
    private fun setUserInfo(content: String) {
        // Only the third argument carries a value. On success the screen closes. The failure
        // callback is empty, so a failed save leaves the screen open with no message.
        AppModule.service.editUserInfo(null, null, content)
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any?) {
                    finish()
                }

                override fun onFailure(e: ApiException?) {
                }
            })
    }


    companion object {
        /**
         * 跳转到编辑个性签名界面
         */
        fun startActivity(context: Context?) {
            // If no Activity is resolved from the context, nothing is started.
            ActivityUtils.getActivityByContext(context)?.apply {
                ActivityUtils.startActivity(this, EditSignatureActivity::class.java)
            }
        }
    }
}
