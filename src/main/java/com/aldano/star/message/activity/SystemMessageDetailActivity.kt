/*
 * Shows the detail of one system notification. startActivity puts the message ID in a bundle and
 * opens this screen. restoreState reads the ID back from the intent, and initData sends it to
 * getSystemMessageDetail. On success, setNetData fills the cover, title and content views. On
 * failure, the server's user-facing error message is shown as a short toast.
 */
package com.aldano.star.message.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.network.AppToast
import com.aldano.common.base.activity.BaseActivity
import app.rx.RxTransformers
import com.aldano.common.utils.setNetImage
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.bean.SystemMessageDetailBean
import com.aldano.star.databinding.ActivitySystemMessageDetailBinding
import com.aldano.star.http.AppModule

class SystemMessageDetailActivity : BaseActivity() {

    /**
     * The first access inflates the layout and also installs it as the content view, so the layout
     * is attached when a view is first touched.
     */
    private val binding: ActivitySystemMessageDetailBinding by lazy {
        ActivitySystemMessageDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var messageID: String? = ""

    companion object {
        private const val MESSAGEID = "messageID"
        fun startActivity(
            context: Context?,
            messageID: String?
        ) {
            val bundle = Bundle()
            bundle.putString(MESSAGEID, messageID)
            // If the context is null or cannot be resolved to an activity, nothing is launched.
            ActivityUtils.getActivityByContext(context)?.apply {
                ActivityUtils.startActivity(
                    bundle,
                    this,
                    SystemMessageDetailActivity::class.java
                )
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // Gives null, not the empty default, when the extra is absent, and that null is what the
        // request then sends.
        messageID = intent.getStringExtra(MESSAGEID)
    }

    override fun initListeners() {
        DefaultNavigationBar.Builder(this)
            .setTitle("系统通知")
            .builder()
    }

    override fun initData() {
        super.initData()
        AppModule.service.getSystemMessageDetail(messageID)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<SystemMessageDetailBean>() {
                override fun onSuccess(response: SystemMessageDetailBean?) {
                    // A null body is ignored, so the views keep whatever they showed before.
                    response?.let {
                        setNetData(it)
                    }
                }

                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(e?.errorUserMsg)
                }

            })

    }

    private fun setNetData(dataBean: SystemMessageDetailBean) {
        // A null or blank cover uses GONE, so the image takes no space and the title moves up.
        if (dataBean.cover.isNullOrBlank()) {
            binding.ivCover.visibility = View.GONE
        } else {
            binding.ivCover.visibility = View.VISIBLE
            binding.ivCover.setNetImage(dataBean.cover)
        }

        binding.tvTitle.text = dataBean.title
        binding.tvContent.text = dataBean.content
    }

}
