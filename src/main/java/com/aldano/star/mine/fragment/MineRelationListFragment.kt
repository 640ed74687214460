/*
 * Shows a paged list of follow or fan relations for the user in "to_uid", and toggles following
 * when an item child is tapped. initData copies "type" and "to_uid" from the arguments into fields
 * that createPresenter and createAdapter then pass on. If the base class creates the presenter or
 * adapter before initData runs, they get the defaults 0 and "0" instead. A tap sends a follow
 * request, and only a successful response updates that row and shows the server message.
 */
package com.aldano.star.mine.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import app.rx.RxTransformers
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.common.utils.Abase
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.MineRelationBean
import com.aldano.star.http.AppModule
import com.aldano.star.mine.adapter.MineRelationAdapter
import com.aldano.star.mine.presenter.MineRelationFollowPresenter

class MineRelationListFragment : BaseListFragment<MineRelationBean, MineRelationFollowPresenter, MineRelationAdapter>() {

    private var type: Int? = 0//类型： 0:关注 1:粉丝
    private var toUid: String? = "0"//好友 UID

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // getInt yields 0 when the key is absent, and the safe call leaves type null when there
        // are no arguments; the presenter sends null down its fans branch.
        type=arguments?.getInt("type")
        toUid=arguments?.getString("to_uid")
    }

    override fun createPresenter(): MineRelationFollowPresenter {
        return MineRelationFollowPresenter(type,toUid,this)
    }

    override fun createAdapter(): MineRelationAdapter {
        return MineRelationAdapter(type,toUid)
    }

    override fun getItemDecoration(): HorizontalDividerItemDecoration {
        return HorizontalDividerItemDecoration.Builder(requireContext())
            .margin(ConvertUtils.dp2px(15f))
            .color(Abase.getColor(R.color.color_F5F6F7))
            .size(ConvertUtils.dp2px(1f))
            .showFirstDivider().build()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Any child view registered for clicks starts a follow toggle, and the click position
        // indexes the adapter data directly.
        mListAdapter.setOnItemChildClickListener { _, _, position -> setFollow(mListAdapter.data.get(position),position)}

    }

    private fun setFollow(mineRelationBean: MineRelationBean, position: Int) {
        // 已互相关注时取消关注，否则关注
        val type = if (mineRelationBean.is_mutual == 1){
            2
        }else{
            1
        }

        // The chosen action code goes with the item's uid, and the loading transformer is bound to
        // this fragment.
        AppModule.service.setFollow(type, mineRelationBean.uid)
                .compose(RxTransformers.loadingTransformer(this))
                .subscribe(object: BaseObserver<Any?>(){
                    override fun onSuccess(t: Any?) {

                    }

                    // The row changes only here, where the full response is available for its msg;
                    // onSuccess and onFailure do nothing, so on failure the row keeps its old
                    // state.
                    override fun onBaseSuccess(baseResponse: BaseResponse<Any?>?) {
                        mListAdapter.setFollowStatus(position)
                        AppToast.showShortSafe(baseResponse?.msg)
                    }

                    override fun onFailure(e: ApiException?) {
                    }
                })
    }


}
