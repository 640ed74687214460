/*
 * Binds rows of users and lets the viewer follow or unfollow each one. convert fills in the
 * avatar, nickname and signature and styles the follow button from auth_is_follow. When isMe is
 * true, a followed row with is_mutual set shows the is_mutual label. The button is hidden on the
 * signed-in user's own row. toggleFollow sends the request, and after success FollowUserObserver
 * flips auth_is_follow on the bean and redraws that row.
 */
package com.aldano.star.main.mine.follow.user

import android.view.View
import android.view.ViewGroup
import app.network2.ApiManager
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.MineUserRelationListBean
import com.aldano.star.databinding.ItemMineFollowUserBinding
import com.aldano.star.main.mine.user_home.UserHomeActivity
import observer.ApiObserver
import app.network.ToastUtils2
import app.rx.RxTransformers.composeTransformer
import app.cachedata.UserManager
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults
import view.LoadView

/**
 * The fragment sets isMe to whether the listed relations belong to the signed-in user. It only
 * changes the label of followed rows.
 */
class MineFollowUserAdapter(private val baseView: LoadView, private val isMe:Boolean) :
    BaseQuickAdapter<MineUserRelationListBean, BaseViewHolder>(R.layout.item_mine_follow_user) {

    override fun convert(holder: BaseViewHolder, item: MineUserRelationListBean) {
        with(holder.requireBinding<ItemMineFollowUserBinding>()) {
            ivAvatar.loadUrlDefaults(item.headimage)
            tvNickname.text = item.nickname
            tvSignature.text = item.personal_signature

            if (BooleanConverter.isIntegerTrue(item.auth_is_follow)) {
                tvFollowStatus.setTextColor(AppContext.getColor(R.color.color_848D93))
                tvFollowStatus.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
                tvFollowStatus.setStrokeWidth(1)
                tvFollowStatus.setStrokeColor(AppContext.getColor(R.color.color_80B2B7BD))
                tvFollowStatus.setText(AppContext.getString(R.string.is_follow))
                // With isMe true, a followed row shows is_mutual when is_mutual is set and
                // is_follow when it is not. With isMe false, the label stays is_follow whatever
                // is_mutual holds.
                if (isMe){
                    if (BooleanConverter.isIntegerTrue(item.is_mutual)) {
                        tvFollowStatus.setText(AppContext.getString(R.string.is_mutual))
                    } else{
                        tvFollowStatus.setText(AppContext.getString(R.string.is_follow))
                    }
                }else{
                    tvFollowStatus.setText(AppContext.getString(R.string.is_follow))
                }

            } else {
                tvFollowStatus.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                tvFollowStatus.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                tvFollowStatus.setStrokeWidth(0)
                tvFollowStatus.setText(AppContext.getString(R.string.follow))
            }
            //判断该用户是否为自己，如果是自己，则隐藏关注按钮
            if (UserManager.isCurrentUser(item.uid)) {
                // INVISIBLE keeps the button's space in the layout. The else branch sets VISIBLE
                // again, so a recycled holder does not stay hidden.
                tvFollowStatus.visibility = View.INVISIBLE
            } else {
                tvFollowStatus.visibility = View.VISIBLE
            }
            root.setThrottledClickListener {
                // The uid is read from data at the holder's current position when the row is
                // tapped.
                UserHomeActivity.start(context, (data[holder.adapterPosition]).uid)
            }
            tvFollowStatus.setLoginClickListener(context) { toggleFollow(holder.adapterPosition) }
        }
    }

    fun toggleFollow(position: Int) {
        val b = data[position]
        // Sends 2 when auth_is_follow reads as set and 1 otherwise, together with the row's uid.
        val isFollow = if (BooleanConverter.isIntegerTrue(b.auth_is_follow)) 2 else 1
        ApiManager.service.setFollowUser(isFollow, b.uid)
            .compose(composeTransformer(baseView))
            .subscribe(FollowUserObserver(b, this, position))
    }

    /**
     * 关注用户
     */
    class FollowUserObserver constructor(private val bean: MineUserRelationListBean, private val adapter: MineFollowUserAdapter, private val position: Int) :
        ApiObserver<Any>() {
        /**
         * A set value becomes 0, and anything else becomes 1. is_mutual keeps its old value, so a
         * row with is_mutual set shows the mutual label again once it is followed again.
         */
        override fun onSuccess(response: Any?) {
            if (BooleanConverter.isIntegerTrue(bean.auth_is_follow)) {
                bean.auth_is_follow = 0
            } else {
                bean.auth_is_follow = 1
            }
            adapter.notifyItemChanged(position)
        }

        /**
         * A failure only shows a toast, and the row keeps its old state.
         */
        override fun onError(t: ApiException?) {
            ToastUtils2.showToast(t?.errorMessage)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // convert depends on this binding through requireBinding.
        return holder.bindHolder { ItemMineFollowUserBinding.bind(it) }
    }
}
