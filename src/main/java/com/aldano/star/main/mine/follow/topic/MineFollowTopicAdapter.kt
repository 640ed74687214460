/*
 * Binds rows of followed topics and lets the user flip the follow state from each row. convert
 * draws the icon, the title and a follow button whose colors, stroke and label depend on
 * auth_is_follow. A tap on the row opens TopicActivity, and a tap on the button goes to
 * toggleFollow. toggleFollow sends the request through composeTransformer with the LoadView.
 * FollowTopicObserver changes the bean and redraws the row only after the server reports success.
 * onCreateDefViewHolder attaches the view binding that convert reads with requireBinding.
 */
package com.aldano.star.main.mine.follow.topic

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
import com.aldano.star.bean.FollowTopicListBean
import com.aldano.star.databinding.ItemMineFollowTopicBinding
import com.aldano.star.main.forum.topic.TopicActivity
import observer.ApiObserver
import app.network.ToastUtils2
import app.rx.RxTransformers.composeTransformer
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults
import view.LoadView

class MineFollowTopicAdapter(private val baseView: LoadView) :
    BaseQuickAdapter<FollowTopicListBean, BaseViewHolder>(R.layout.item_mine_follow_topic) {

    override fun convert(holder: BaseViewHolder, item: FollowTopicListBean) {
        with(holder.requireBinding<ItemMineFollowTopicBinding>()) {
            ivTopicIcon.loadUrlDefaults(item.image)
            tvTopicName.text = item.title
            // Followed rows get a stroke of width 1. Unfollowed rows set the width back to 0, so a
            // recycled holder does not keep the border.
            if (BooleanConverter.isIntegerTrue(item.auth_is_follow)) {
                tvFollowStatus.setTextColor(AppContext.getColor(R.color.color_848D93))
                tvFollowStatus.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
                tvFollowStatus.setStrokeWidth(1)
                tvFollowStatus.setStrokeColor(AppContext.getColor(R.color.color_80B2B7BD))
                tvFollowStatus.setText(AppContext.getString(R.string.is_follow))
            } else {
                tvFollowStatus.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                tvFollowStatus.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                tvFollowStatus.setStrokeWidth(0)
                tvFollowStatus.setText(AppContext.getString(R.string.follow))
            }
            root.setThrottledClickListener {
                TopicActivity.start(context,item.id)
            }
            // The lambda reads holder.adapterPosition when the button is tapped, not when the row
            // is bound, so it follows the row if the list shifts.
            tvFollowStatus.setLoginClickListener(context) { toggleFollow(holder.adapterPosition) }
        }
    }

    fun toggleFollow(position: Int) {
        val b = data[position]
        // If auth_is_follow reads as set, 2 is sent, and otherwise 1. The bean is left alone here,
        // and the change waits for onSuccess.
        val isFollow = if (BooleanConverter.isIntegerTrue(b.auth_is_follow)) 2 else 1
        ApiManager.service.setFollowTopic(isFollow, b.id)
            .compose(composeTransformer(baseView))
            .subscribe(FollowTopicObserver(b, this, position))
    }

    /**
     * 关注话题
     */
    class FollowTopicObserver constructor(private val bean: FollowTopicListBean, private val adapter: MineFollowTopicAdapter, private val position: Int) :
        ApiObserver<Any>() {
        /**
         * The flip works from whatever the bean holds on success. For example, 1 becomes 0 and the
         * redrawn row shows the follow label. A failed call leaves the row unchanged.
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
         * A failure only shows a toast, and its text is null when t is null.
         */
        override fun onError(t: ApiException?) {
            ToastUtils2.showToast(t?.errorMessage)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // The binding must be attached here, because requireBinding in convert reads it.
        return holder.bindHolder { ItemMineFollowTopicBinding.bind(it) }
    }
}
