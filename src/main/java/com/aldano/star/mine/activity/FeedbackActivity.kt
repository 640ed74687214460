/*
 * Collects free-text feedback and submits it to the server. initView wires a live length counter
 * and a submit button that enforces a five-character minimum before calling submitFeedback. The
 * request's success callback shows the server message and closes the screen.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import app.rx.RxTransformers
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.databinding.ActivityFeedbackBinding
import com.aldano.star.http.AppModule

class FeedbackActivity : BaseActivity() {
    /**
     * Inflated by reflection on the generated inflate method. The first access also sets it as the
     * content view.
     */
    private val binding: ActivityFeedbackBinding by lazy {
        //反射调用生成的inflate方法，并设置为内容视图
        val viewBinding = ActivityFeedbackBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityFeedbackBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this).setTitle("意见反馈").builder()
    }

    override fun initView() {
        super.initView()
        binding.etProblemDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Counts raw characters, spaces included; for example, 12 characters show as 12/200.
            override fun afterTextChanged(s: Editable?) {
                //更新字数
                binding.tvEditProblemDescriptionLength.text =
                    "${binding.etProblemDescription.text.toString().length}/200"
            }
        })
        binding.tvSubmit.setOnClickListener {
            it.click {
                val content = binding.etProblemDescription.text.toString()
                // The minimum is checked on trimmed text, but the untrimmed text is what gets
                // sent. For example, "  abcd  " trims to 4 characters, so it shows the toast
                // instead of submitting.
                if (content.trim().length >= 5) {
                    submitFeedback(content)
                } else {
                    AppToast.showShortSafe("正文至少需要输入5个文字")
                }
            }
        }
    }

    /**
     * 提交反馈
     */
    private fun submitFeedback(content: String) {
        AppModule.service.submitFeedback(content)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<Any>() {
                // Left empty because the success handling lives in onBaseSuccess, which receives
                // the whole response and so can read its msg.
                override fun onSuccess(o: Any?) {
                }

                // The base handling runs first, then the server message is toasted and the screen
                // is closed.
                override fun onBaseSuccess(response: BaseResponse<Any>?) {
                    super.onBaseSuccess(response)
                    AppToast.showShortSafe(response?.msg)
                    finish()

                }

                // On failure a toast is shown and the screen stays open.
                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe("提交失败，请稍后重试")
                }
            })
    }

    companion object {
        fun startActivity(context: Context?) {
            // Starts nothing when no Activity can be resolved from the context.
            ActivityUtils.getActivityByContext(context)?.apply {
                ActivityUtils.startActivity(this, FeedbackActivity::class.java)
            }
        }
    }
}
