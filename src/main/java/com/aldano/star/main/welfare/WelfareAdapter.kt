/*
 * Drives the welfare list, one RecyclerView that mixes four row kinds: a sign-in header, section
 * titles, game cards with their gift lists and activity cards. The library takes each row's view
 * type from the entity's itemType. init maps types 1 to 4 to layouts, onCreateDefViewHolder maps
 * them to binding-backed holders, and convert dispatches on the same numbers, checks the entity
 * class and calls the matching bind method. Each game card hosts its own WelfareGameAdapter. Its
 * taps leave through two callbacks, so the owner of this adapter decides what a claim or a row tap
 * does.
 */
package com.aldano.star.main.welfare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.setLoginClickListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.BaseViewHolderWithBinding
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemWelfareActiveBinding
import com.aldano.star.databinding.ItemWelfareGameBinding
import com.aldano.star.databinding.ItemWelfareHeaderBinding
import com.aldano.star.databinding.ItemWelfareTitleBinding
import com.aldano.star.main.welfare.detail.WelfareDetailActivity
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.image2.loadUrlDefaults
import welfare.WelfareActive
import welfare.WelfareGameEntity
import welfare.WelfareSignInEntity
import welfare.WelfareTitleEntity

class WelfareAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    /**
     * Invoked when a gift's state button is tapped. It receives the game card's position in this
     * list and the gift's position inside that card; for example, the third gift of the card at
     * position 4 gives (4, 2).
     */
    var giftStateClickListener: ((item: Int, giftPos: Int) -> Unit)? = null
    /**
     * Invoked when a gift row itself is tapped, with the same pair of outer and inner positions as
     * giftStateClickListener.
     */
    var otherClickListener: ((item: Int, giftPos: Int) -> Unit)? = null

    init {
        // 绑定item类型
        addItemType(1, R.layout.item_welfare_header)
        // These numbers must match the itemType each entity reports, because onCreateDefViewHolder
        // and convert switch on the same values.
        addItemType(2, R.layout.item_welfare_title)
        addItemType(3, R.layout.item_welfare_game)
        addItemType(4, R.layout.item_welfare_active)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // If an entity is not the class expected for its view type, nothing is bound, and the
        // recycled row keeps what it showed before.
        when (helper.itemViewType) {
            1 -> {
                if (item is WelfareSignInEntity) {
                    bindHeaderItem(helper, item)
                }
            }

            2 -> {
                if (item is WelfareTitleEntity) {
                    bindTitleItem(helper, item)
                }
            }

            3 -> {
                // 绑定游戏item数据
                if (item is WelfareGameEntity) {
                    bindGameItem(helper, item)
                }
            }

            4 -> {
                // 绑定活动item数据
                if (item is WelfareActive) {
                    bindActiveItem(helper, item)
                }
            }
        }
    }

    /**
     * Each known type gets a holder built from its generated view binding, which the bind methods
     * later fetch with requireBinding and cast; any other type falls back to the superclass.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> BaseViewHolderWithBinding(
                ItemWelfareHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            2 -> BaseViewHolderWithBinding(
                ItemWelfareTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            3 -> BaseViewHolderWithBinding(
                ItemWelfareGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            4 -> BaseViewHolderWithBinding(
                ItemWelfareActiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    private fun bindHeaderItem(helper: BaseViewHolder, item: WelfareSignInEntity) {
        (helper.requireBinding() as ItemWelfareHeaderBinding).run {
            tvCoinBalance.text = item.coinBalance
            tvCoinToday.text = item.coinToday
            tvGetCoinStatus.text = item.coinTodayAvailable
            // Seven spans place seven entries per row, so the week labels and the daily rewards
            // below line up column by column; 14 reward entries would fill two rows.
            rvSignInWeek.layoutManager = GridLayoutManager(context, 7)
            // New adapters and layout managers are created on every bind, and each list is copied
            // into a new mutable list before being handed over.
            val weekAdapter = WelfareSignInWeekAdapter()
            rvSignInWeek.adapter = weekAdapter
            weekAdapter.setNewInstance(item.signInWeek.toMutableList())

            rvSignInContent.layoutManager = GridLayoutManager(context, 7)
            val contentAdapter = WelfareSignInContentAdapter()
            rvSignInContent.adapter = contentAdapter
            contentAdapter.setNewInstance(item.signInContent.toMutableList())
        }
    }

    private fun bindTitleItem(helper: BaseViewHolder, item: WelfareTitleEntity) {
        (helper.requireBinding() as ItemWelfareTitleBinding).run {
            tvTitle.text = item.title
        }
    }

    private fun bindGameItem(helper: BaseViewHolder, item: WelfareGameEntity) {
        (helper.requireBinding() as ItemWelfareGameBinding).run {
            // 游戏item名称
            tvGameName.text = item.gameName
            ivGameLogo.loadUrlDefaults(
                item.icon,
                R.drawable.placeholder_icon_head,
            )
            // 是否显示查看全部
            if (item.giftPackTotal != 0 && item.giftPackTotal > item.giftList.size) {
                // Reached only when the stated total exceeds the gifts listed on the card. With
                // giftPackTotal 5 and 3 gifts in giftList, the link reads 点击查看全部礼包（5）; a total of
                // 3 with 3 listed, or a total of 0, hides it.
                tvLookMore.visibility = View.VISIBLE
                viewBottomLine1.visibility = View.VISIBLE
                tvLookMore.text = "点击查看全部礼包（${item.giftPackTotal}）"
                // Tapping the link opens WelfareDetailActivity for this game's gid.
                tvLookMore.setLoginClickListener(context) {
                    WelfareDetailActivity.start(context, item.gid)
                }
            } else {
                // The link and its divider are hidden together, so a recycled card does not keep
                // them from a previous game.
                tvLookMore.visibility = View.GONE
                viewBottomLine1.visibility = View.GONE
            }

            rvGameGiftPack.layoutManager = LinearLayoutManager(context)
            val adapter = WelfareGameAdapter().apply {
                // Registering the button's id lets the library deliver its taps to
                // setOnItemChildClickListener rather than the row click listener.
                addChildClickViewIds(R.id.tvGameGiftState)
                // bindingAdapterPosition is read at tap time, so the outer position is the card's
                // position when tapped rather than when it was bound.
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.tvGameGiftState) {
                        // 点击领取
                        giftStateClickListener?.invoke(helper.bindingAdapterPosition, position)
                    }
                }
                // Taps elsewhere on a gift row go to otherClickListener with the same outer and
                // inner positions.
                setOnItemClickListener { _, _, position ->
                    // 点击任务
                    otherClickListener?.invoke(helper.bindingAdapterPosition, position)
                }
            }
            // The game's gid is handed to the nested adapter before its gift list is set.
            adapter.gameId = item.gid
            rvGameGiftPack.adapter = adapter
            adapter.setNewInstance(item.giftList.toMutableList())
        }
    }

    private fun bindActiveItem(helper: BaseViewHolder, item: WelfareActive) {
        (helper.requireBinding() as ItemWelfareActiveBinding).run {
            // Activity thumbnails are center-cropped and use the post placeholder; time, title and
            // view count are shown as given.
            ivWelfareActiveThumb.loadUrlDefaults(
                item.thumb,
                R.drawable.placeholder_icon_post1,
                centerCrop = true
            )
            tvWelfareActiveTime.text = item.time
            tvWelfareActiveTitle.text = item.activeName
            tvWelfareActiveViewNum.text = item.viewNum
        }
    }

}
