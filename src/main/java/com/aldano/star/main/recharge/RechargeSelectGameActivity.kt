/*
 * Fetches the list of games that can be topped up and shows it in a RecyclerView, where tapping a
 * row opens the amount screen with that game's gid and name. The title bar's underlined right-hand
 * text opens the recharge record screen. The adapter is created lazily, so initView (which
 * attaches it) and initData (which fills it) share the same instance whichever runs first.
 */
package com.aldano.star.main.recharge

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.recyclerview.widget.LinearLayoutManager
import app.network2.ApiManager
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.view.bindActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.RechargeSelectGameBean
import com.aldano.star.databinding.ActivityRechargeSelectGameBinding
import com.aldano.star.main.recharge.adapter.RechargeSelectGameAdapter
import com.aldano.star.main.recharge.record.RechargeRecordActivity
import observer.ApiObserver
import com.gyf.immersionbar.ImmersionBar
import app.titlebar.DefaultTitleBar
import app.network.ToastUtils2
import app.rx.RxTransformers
import app.image2.AppContext

/**
 * 充值中心-选择游戏
 */
class RechargeSelectGameActivity : BaseActivity(){
    private val binding by bindActivity<ActivityRechargeSelectGameBinding>()
    /**
     * A single lazily built adapter, so the list filled by the request is the same one the click
     * listener reads from.
     */
    private val adapter by lazy { RechargeSelectGameAdapter() }

    companion object {
        fun start(context: Context?){
            // Resolves the given context to its Activity; if the context is null or no activity
            // can be found from it, nothing is started and no error is raised.
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                ActivityUtils.startActivity(activity, RechargeSelectGameActivity::class.java)
            }
        }
    }

    override fun initData() {
        super.initData()
        ApiManager.service.getGameRechargeInletList()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<RechargeSelectGameBean>>() {
                // A null response leaves the current rows untouched, while an empty list replaces
                // them and so clears the list.
                override fun onSuccess(games: List<RechargeSelectGameBean>?) {
                    if (games != null) {
                        adapter.setList(games)
                    }
                }

                override fun onError(errorBean: ApiException?) {
                    // If errorBean is null, the toast is given a null message.
                    ToastUtils2.showToast(errorBean?.errorUserMsg)
                }
            })
    }

    override fun initListeners() {
        // The whole label is underlined, from index 0 to its length, with no span flags.
        val spannableString = SpannableString(AppContext.getString(R.string.recharge_details))
        spannableString.setSpan(UnderlineSpan(),0,spannableString.length,0)
        DefaultTitleBar.TitleBarBuilder(this)
            .setDividerVisible(false)
            .setTitle("充值中心")
            .setRightText(spannableString)
            .setRightTextColor(AppContext.getColor(R.color.color_3EA7EE))
            .setRightClickListener {
                RechargeRecordActivity.start(this)
            }
            .createTitleBar()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.rvGames.layoutManager = LinearLayoutManager(this)
        binding.rvGames.adapter = adapter
        setItemClickListener()
    }

    private fun setItemClickListener() {
        // The tapped position indexes adapter.data directly, so the bean matches the row as it was
        // bound.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            RechargeSelectAmountActivity.start(this, bean.gid, bean.game_name)
        }
    }
}
