/*
 * Collects app-wide helpers: the install channel with a fallback name, click handlers gated on
 * login, text with a placeholder, opening a URL and starting AIHelp support. The login gate is
 * checked on each click, so a user who logs in later gets the action without re-binding the
 * listener.
 */
package com.aldano.star.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.utils.Abase
import com.aldano.common.utils.DialogUtils
import com.aldano.common.utils.MultipleClickUtil
import com.aldano.star.bean.GameCustomerServiceListBean
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.main.login.LoginActivity
import com.tencent.vasdolly.helper.ChannelReaderUtil
import net.aihelp.init.AIHelpSupport

object MAppUtils {
    fun getChannel(): String? {
        return ChannelReaderUtil.getChannel(Abase.context)
    }

    /**
     * An empty channel counts as missing, so both null and an empty result give the fallback name.
     */
    fun getChannelOrDefault(): String {
        val channel = getChannel()
        return if (channel != null && channel.isNotEmpty()) {
            channel
        } else {
            "mrzx_official"
        }
    }

    /**
     * 设置点击事件，优先判断登陆
     */
    fun View.onClickByLogin(context: Context?, onClickAction: (View) -> Unit) {
        // With no context no listener is set at all, since the login screen could not be started.
        if (context == null) return
        setOnClickListener { view ->
            if (UserInfoManager.isLogin()) {
                with(MultipleClickUtil) {
                    view.click {
                        onClickAction(view)
                    }
                }
            } else {
                LoginActivity.start(context)
            }
        }
    }

    fun TextView.setNonNullText(content: String?, placeholder: String) {
        text = content ?: placeholder
    }

    /**
     * Looks up placeholder as a string resource id only when content is null.
     */
    fun TextView.setNonNullText(content: String?, placeholder: Int) {
        text = content ?: Abase.getString(placeholder)
    }

    fun openUrlInBrowser(context: Context, url: String?) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

    fun openAIHelp(context: Context, dataBean: GameCustomerServiceListBean?) {
        if (dataBean != null) {
            // The progress dialog stays up until the initialization callback runs, which dismisses
            // it and shows the entry whatever isSuccess reports; a null bean does nothing.
            DialogUtils.showProgressDialog()
            AIHelpSupport.init(context, dataBean.app_key, dataBean.domain, dataBean.android_app_id)
            AIHelpSupport.setOnAIHelpInitializedCallback { isSuccess, msg ->
                LogUtils.d("AIHelpSupport Init isSuccess == $isSuccess，message== $msg")
                DialogUtils.dismissProgressDialog()
                AIHelpSupport.show(dataBean.inlet)
            }
        }
    }

}
