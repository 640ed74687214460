/*
 * Binds followed-game rows and lets the user follow or unfollow each game in place. convert fills
 * the icon, name and labels, plus a follow button whose style depends on auth_is_follow. A row tap
 * opens the game detail, and a button tap behind a login check calls toggleFollow. toggleFollow
 * sends the request and, on success, flips the item's flag and redraws that row, which runs
 * convert again with the new style. Each view holder gets its view binding when it is created, and
 * convert reads it back.
 */
package com.aldano.star.main.mine.follow.game

import android.view.ViewGroup
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.FollowGameListBean
import com.aldano.star.databinding.ItemMineFollowGameBinding
import com.aldano.star.main.game.detail.GameDetailActivity
import observer.ApiObserver
import view.LoadView

/**
 * Description:游戏关注列表Adapter
 */

class MineFollowGameAdapter(val baseView: LoadView) :
    BaseQuickAdapter<FollowGameListBean, BaseViewHolder>(
        R.layout.item_mine_follow_game, null
    ) {
    override fun convert(helper: BaseViewHolder, item: FollowGameListBean) {
        val binding = helper.requireBinding<ItemMineFollowGameBinding>()

        binding.ivGameIcon.loadUrlDefaults(item.icon)
        binding.tvGameName.text = item.game_name
        // Label titles are joined with a middle dot, e.g. titles "RPG" and "Card" give "RPG·Card";
        // null labels give null, shown as empty text.
        binding.tvGameType.text = item.labels?.map { labelBean ->
            labelBean.title
        }?.joinToString(separator = "·")

        //0未关注 1已关注
        if (BooleanConverter.isIntegerTrue(item.auth_is_follow)) {
            // Followed state: grey text on a light grey fill with a width-1 outline.
            binding.tvFollowStatus.setTextColor(AppContext.getColor(R.color.color_848D93))
            binding.tvFollowStatus.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
            binding.tvFollowStatus.setStrokeWidth(1)
            binding.tvFollowStatus.setStrokeColor(AppContext.getColor(R.color.color_80B2B7BD))
            binding.tvFollowStatus.text = AppContext.getString(R.string.is_follow)
        } else {
            binding.tvFollowStatus.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.tvFollowStatus.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            // Width 0 clears the outline that a recycled row bound in the followed state may still
            // carry.
            binding.tvFollowStatus.setStrokeWidth(0)
            binding.tvFollowStatus.text = AppContext.getString(R.string.follow)
        }

        //防抖动
        binding.root.setThrottledClickListener {
            //跳转游戏详情
            GameDetailActivity.start(
                this.context, data[helper.adapterPosition].gid
            )
        }


        // Both listeners read adapterPosition at click time, so they act on the row's current
        // position rather than the one it was bound at.
        binding.tvFollowStatus.setLoginClickListener(this.context) {
            toggleFollow(helper.adapterPosition)
        }


    }

    private fun toggleFollow(position: Int) {
        //1：关注 2取消
        val item = data[position]
        // 2 cancels an existing follow and 1 follows, e.g. auth_is_follow 1 sends 2.
        val doType = if (BooleanConverter.isIntegerTrue(item.auth_is_follow)) 2 else 1
        ApiManager.service.setFollowGame(doType, item.gid)
            .compose(RxTransformers.composeTransformer(baseView))
            .subscribe(object : ApiObserver<Any?>() {
                // Flips the local flag instead of reloading the list, so the row shows the new
                // state as soon as the server accepts it.
                override fun onSuccess(jsonElement: Any?) {
                    if (BooleanConverter.isIntegerTrue(item.auth_is_follow)) {
                        item.auth_is_follow = 0
                    } else {
                        item.auth_is_follow = 1
                    }
                    notifyItemChanged(position)
                }

                // On failure the flag is left as it was and only the server message is toasted.
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })


    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Attaches an ItemMineFollowGameBinding to each new holder so that convert can fetch it
        // with requireBinding.
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        return baseViewHolder.bindHolder { ItemMineFollowGameBinding.bind(it) }
    }
}
