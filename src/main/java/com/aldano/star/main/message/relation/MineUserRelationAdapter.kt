/*
 * Binds each user-relation row: the avatar and nickname both open the user's home page, and a
 * follow button shows whether the current account follows that user and whether the follow is
 * mutual. The type from the list fragment decides whether the button appears at all. Tapping the
 * button sends a follow request through ApiManager, with baseView attached to the request. On
 * success the row's bean is flipped in place and only that row is redrawn; on failure the error
 * text is shown as a toast.
 */
package com.aldano.star.main.message.relation

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.network2.ApiManager
import app.common.setThrottledClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.MineUserRelationListBean
import com.aldano.star.databinding.ItemMineUserRelationBinding
import com.aldano.star.main.mine.user_home.UserHomeActivity
import view.LoadView
import observer.ApiObserver
import app.rx.RxTransformers.composeTransformer
import app.network.ToastUtils2
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults

@SuppressLint("NotifyDataSetChanged")
class MineUserRelationAdapter(private val baseView:LoadView, val type:Int?) : BaseQuickAdapter<MineUserRelationListBean, BaseViewHolder>(R.layout.item_mine_user_relation){
    /**
     * Runs on every bind, including recycled holders, so each branch sets the button properties it
     * relies on.
     */
    override fun convert(holder: BaseViewHolder, item: MineUserRelationListBean) {
        with(holder.requireBinding<ItemMineUserRelationBinding>()) {

            ivAvatar.loadUrlDefaults(item.headimage)
            tvNickname.text = item.nickname

            when(type){
                0 -> {
                    // Type 0 hides the button with isInvisible, which keeps its space in the
                    // layout.
                    tvFollowStatus.isInvisible = true
                }
                else -> {
                    // Any type other than 0, including null, takes this branch.
                    tvFollowStatus.isVisible = true

                    //是否关注
                    if (BooleanConverter.isIntegerTrue(item.auth_is_follow)) {
                        // Followed state: grey text on a light background with a 1-wide outline,
                        // labelled mutual or one-way by is_mutual.
                        tvFollowStatus.setTextColor(AppContext.getColor(R.color.color_848D93))
                        tvFollowStatus.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
                        tvFollowStatus.strokeWidth = 1
                        tvFollowStatus.strokeColor = AppContext.getColor(R.color.color_80B2B7BD)

                        //是否互相关注
                        if (BooleanConverter.isIntegerTrue(item.is_mutual)) {
                            tvFollowStatus.text = AppContext.getString(R.string.is_mutual)
                        } else {
                            tvFollowStatus.text = AppContext.getString(R.string.is_follow)
                        }
                    } else {
                        //关注
                        tvFollowStatus.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                        // Not-followed state: stroke width 0 clears the outline a recycled view
                        // may carry from the followed branch.
                        tvFollowStatus.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                        tvFollowStatus.strokeWidth = 0
                        tvFollowStatus.text = AppContext.getString(R.string.follow)
                    }
                }
            }

            tvNickname.setThrottledClickListener {
                UserHomeActivity.start(context, item.uid)
            }
            ivAvatar.setThrottledClickListener {
                UserHomeActivity.start(context, item.uid)
            }
            tvFollowStatus.setThrottledClickListener {
                // adapterPosition is read when the button is tapped, not at bind time, so it gives
                // the row's current place in the list.
                handleFollowClick(item,holder.adapterPosition)
            }
        }
    }

    private fun handleFollowClick(
        item: MineUserRelationListBean,
        adapterPosition: Int
    ) {
        // Picks the request code from the current state: 2 when BooleanConverter reads
        // auth_is_follow as true, 1 otherwise.
        val auth_is_follow = if (BooleanConverter.isIntegerTrue(item.auth_is_follow)) {
            2
        } else {
            1
        }

        ApiManager.service.setFollowUser(auth_is_follow, item.uid)
            .compose(composeTransformer(baseView))
            .subscribe(object : ApiObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    // The bean changes only after the server accepts, so a failed request leaves
                    // the row as it was.
                    if (BooleanConverter.isIntegerTrue(item.auth_is_follow)) {
                        item.auth_is_follow = 0
                    } else {
                        item.auth_is_follow = 1
                    }

                    // Redraws just this row, which runs convert again with the flipped flag and
                    // restyles the button.
                    notifyItemChanged(adapterPosition)
                }

                override fun onError(e: ApiException?) {
                    // e may be null, and then a null message is passed on as it is.
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }


    /**
     * Attaches the view binding to each new holder so that convert can fetch it with
     * requireBinding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return holder.bindHolder { ItemMineUserRelationBinding.bind(it) }
    }
}
