/*
 * Lists related users with a follow button on each row and lets the user follow or unfollow in
 * place. convert styles the button from auth_is_follow, and when isMe is true it shows the mutual
 * label for mutually followed users. A button tap, guarded by setLoginClickListener, calls
 * toggleFollowStatus. That method sends setFollowUser through RxTransformers bound to baseView,
 * and FollowCallback then flips auth_is_follow in the same bean and redraws that row.
 */
package com.aldano.star.main.mine.fans

import android.view.ViewGroup
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.image2.BooleanConverter
import app.image2.getColor
import app.image2.getString
import app.image2.loadUrl
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.MineUserRelationListBean
import com.aldano.star.databinding.ItemMineFansUserBinding
import com.aldano.star.main.mine.user_home.UserHomeActivity
import observer.ApiObserver
import view.LoadView

class MineFansUserAdapter(
        private val baseView: LoadView,
        private val isMe: Boolean
) : BaseQuickAdapter<MineUserRelationListBean, BaseViewHolder>(R.layout.item_mine_fans_user) {

    override fun convert(helper: BaseViewHolder, user: MineUserRelationListBean) {
        helper.requireBinding<ItemMineFansUserBinding>().run {
            ivAvatar.loadUrl(user.headimage)
            tvNickname.text = user.nickname
            tvSignature.text = user.personal_signature
            // Followed users get a grey outlined button. Others get a filled button with no stroke
            // and the follow label.
            if (BooleanConverter.isIntegerTrue(user.auth_is_follow)) {
                tvFollowStatus.setTextColor(R.color.color_848D93.getColor())
                tvFollowStatus.setBackgroundColor(R.color.color_F5F6F7.getColor())
                tvFollowStatus.strokeWidth = 1
                tvFollowStatus.strokeColor = R.color.color_80B2B7BD.getColor()
                // The mutual label appears only when isMe is true. Otherwise a followed row always
                // reads as followed.
                if (isMe) {
                    if (BooleanConverter.isIntegerTrue(user.is_mutual)) {
                        tvFollowStatus.text = R.string.is_mutual.getString()
                    } else {
                        tvFollowStatus.text = R.string.is_follow.getString()
                    }
                } else {
                    tvFollowStatus.text = R.string.is_follow.getString()
                }
            } else {
                tvFollowStatus.setTextColor(R.color.color_FFFFFF.getColor())
                tvFollowStatus.setBackgroundColor(R.color.color_15C5CD.getColor())
                tvFollowStatus.strokeWidth = 0
                tvFollowStatus.text = R.string.follow.getString()
            }
            // The position is read via adapterPosition when the click happens, not captured in
            // convert, so clicks follow rows that have moved.
            root.setThrottledClickListener {
                UserHomeActivity.start(context, data[helper.adapterPosition].uid)
            }
            tvFollowStatus.setLoginClickListener(context) {
                toggleFollowStatus(helper.adapterPosition)
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        return baseViewHolder.bindHolder { ItemMineFansUserBinding.bind(it) }
    }

    fun toggleFollowStatus(position: Int) {
        val bean = data[position]

        // Action 2 is sent when the row is currently followed, and 1 otherwise. The bean stays
        // unchanged until the request succeeds.
        val actionType = if (BooleanConverter.isIntegerTrue(bean.auth_is_follow)) 2 else 1
        ApiManager.service.setFollowUser(actionType, bean.uid)
                .compose(RxTransformers.composeTransformer(baseView))
                .subscribe(FollowCallback(bean, this, position))
    }

    private class FollowCallback(
            val bean: MineUserRelationListBean,
            val adapter: MineFansUserAdapter,
            val position: Int
    ) : ApiObserver<Any?>() {
        /**
         * The flag is flipped locally instead of reloading the list: a true value becomes 0 and a
         * false one becomes 1, judged by isIntegerTrue.
         */
        override fun onSuccess(response: Any?) {
            if (BooleanConverter.isIntegerTrue(bean.auth_is_follow)) {
                bean.auth_is_follow = 0
            } else {
                bean.auth_is_follow = 1
            }

            //notify change
            adapter.notifyItemChanged(position)
        }

        /**
         * On failure the bean and the row stay untouched, and only the error message is shown.
         */
        override fun onError(e: ApiException?) {
            ToastUtils2.showToast(e?.errorMessage)
        }
    }
}
