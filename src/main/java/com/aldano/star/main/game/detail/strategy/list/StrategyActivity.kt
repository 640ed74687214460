/*
 * Hosts a strategy list screen: a title bar with back and share buttons above a StrategyFragment
 * that receives the launch extras unchanged. Launch parameters arrive through start and are read
 * from the intent into gid, strategyId and typeId. These values drive both the list and the
 * share-info request. The share button becomes visible only after that request succeeds, and
 * shareInfo then decides whether a tap opens the share dialog or shows a loading toast. Activity
 * results are forwarded to the Umeng share API.
 */
package com.aldano.star.main.game.detail.strategy.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.setThrottledClickListener
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import app.network.ToastUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.bindActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.ShareInfoBean
import com.aldano.star.bean.StrategyShareBean
import com.aldano.star.databinding.ActivityStrategyBinding
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils
import com.umeng.socialize.UMShareAPI

class StrategyActivity : BaseActivity() {
    companion object {
        const val EXTRA_STRATEGY_ID = "strategy_id"
        const val EXTRA_TYPE_ID = "type_id"
        const val EXTRA_TITLE = "strategy_title"
        const val EXTRA_GID = "gid_key"

        /**
         * Does nothing when the context cannot be resolved to an activity. typeId is optional, and
         * whether it is present changes the content type used by the share request and the dialog.
         */
        fun start(context: Context?, gid: String?, title: String?, strategyId: String?, typeId: String? = null) {
            ActivityUtils.getActivityByContext(context)?.let {
                val param = Bundle().apply {
                    putString(EXTRA_GID, gid)
                    putString(EXTRA_TITLE, title)
                    putString(EXTRA_STRATEGY_ID, strategyId)
                    putString(EXTRA_TYPE_ID, typeId)
                }
                ActivityUtils.startActivity(param, it, StrategyActivity::class.java)
            }
        }
    }

    private val binding by bindActivity<ActivityStrategyBinding>()
    private var gid: String? = null
    private var strategyId: String? = null
    private var typeId: String? = null
    private var shareInfo: ShareInfoBean? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_strategy
    }

    /**
     * Values come from the launch intent rather than savedInstanceState, so a recreated activity
     * reads the same ones.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        gid = intent?.getStringExtra(EXTRA_GID)
        strategyId = intent?.getStringExtra(EXTRA_STRATEGY_ID)
        typeId = intent?.getStringExtra(EXTRA_TYPE_ID)
    }

    override fun initData() {
        super.initData()
        loadShareInfo()
    }

    override fun initView() {
        super.initView()
        // A null or empty title leaves the layout's default text in place.
        val title = intent.getStringExtra(EXTRA_TITLE)
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        }
        binding.ivBack.setThrottledClickListener {
            finish()
        }
        binding.ivShare.setThrottledClickListener {
            // shareInfo stays null until loadShareInfo succeeds with a non-null share_info, so
            // earlier taps only show the toast.
            if (shareInfo == null) {
                ToastUtils2.showToast("正在加载数据...")
            } else {
                showShareDialog(shareInfo)
            }
        }

        // Passing intent.extras means StrategyFragment reads the same gid, strategy and type keys
        // this activity was started with.
        BaseFragment.create(StrategyFragment::class.java, intent.extras)?.let {
            FragmentUtils.replace(supportFragmentManager, it, R.id.layoutContent, false)
        }
    }
    private fun loadShareInfo() {
        // For example, a typeId of null or "" sends type "1", while a typeId of "12" sends type
        // "2".
        val contentType = if(typeId.isNullOrEmpty())"1" else "2"
        ApiManager.service.getStrategyShare(
            gid = gid,
            strategyId = strategyId,
            typeId = typeId,
            type = contentType
        )
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<StrategyShareBean?>() {
                override fun onSuccess(bean: StrategyShareBean?) {
                    // The button is shown on any success, even when the response carries no
                    // share_info.
                    binding.ivShare.visibility = View.VISIBLE
                    shareInfo = bean?.share_info
                }

                override fun onError(error: ApiException?) {
                    binding.ivShare.visibility = View.GONE
                }
            })

    }

    private fun showShareDialog(bean: ShareInfoBean?) {
        if(bean != null){
            //没有分类id时传递攻略id，否则传递分类id
            if(typeId.isNullOrEmpty()){
                BottomShareDialog.showDialog(supportFragmentManager, strategyId, bean, ShareUtils.ShareContentType.STRATEGY, true, false, null)
            }else{
                BottomShareDialog.showDialog(supportFragmentManager, typeId, bean, ShareUtils.ShareContentType.STRATEGY_TYPE, true, false, null)
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the Umeng share SDK complete share flows that return through activity
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}
