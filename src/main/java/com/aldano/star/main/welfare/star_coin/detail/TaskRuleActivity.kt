/*
 * Shows a screen of rule text fetched from the server: launch opens it from any context that
 * resolves to an activity, initData requests the rule through ApiManager and writes its content
 * into tvContent, and initView and initListeners style the system bars and add a titled bar.
 */
package com.aldano.star.main.welfare.star_coin.detail

import android.content.Context
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.view.bindActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.TaskRuleBean
import com.aldano.star.databinding.ActivityTaskRuleBinding
import com.gyf.immersionbar.ImmersionBar

class TaskRuleActivity : BaseActivity() {
    companion object{
        /**
         * Resolves the hosting Activity from the given context; when the context is null or no
         * activity is found, nothing is started.
         */
        fun launch(mContext : Context?){
            ActivityUtils.getActivityByContext(mContext)?.apply {
                ActivityUtils.startActivity(this, TaskRuleActivity::class.java)
            }
        }
    }
    private val binding: ActivityTaskRuleBinding by bindActivity()
    override fun initData() {
        super.initData()
        ApiManager.service
            .getTaskRule()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<TaskRuleBean>() {
                override fun onSuccess(bean:TaskRuleBean?) {
                    // A null bean leaves tvContent unchanged, so the screen stays blank instead of
                    // failing.
                    bean?.apply {
                        binding.tvContent.text = bean.content
                    }
                }

                override fun onError(e: ApiException?) {
                    // Shows the exception's user message as a toast; nothing retries, so the
                    // content area stays empty after a failed request.
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }
    override fun initView() {
        super.initView()
        // Dark status bar icons are needed so they stay readable against the white status bar
        // color set below.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .init()
    }
    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle("星币规则说明")
            .createTitleBar()
    }
}
