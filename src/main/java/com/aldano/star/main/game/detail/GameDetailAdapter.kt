/*
 * Binds the sections of a game detail screen in a multi-type RecyclerView adapter built on a post
 * adapter. The init block maps view-type numbers to layouts, and convert dispatches on the same
 * numbers to one bind method per section. Each bind method checks the entity's concrete type
 * before touching views, so a mismatched entity leaves the row as inflated. Nested lists (info
 * grid, notices, labels, videos) get their data again on every bind. One introduce dialog is
 * created lazily and shared by all introduce rows.
 */
package com.aldano.star.main.game.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.setThrottledClickListener
import app.game.feed.GameDetailInfoEntity
import app.game.feed.GameDetailTestEntity
import app.game.feed.GameDetailTitleEntity
import app.game.feed.GameIntroduceEntity
import app.game.feed.GameNoticeEntity
import app.game.feed.GameVideoListEntity
import app.image2.AppContext
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.widget.view.widget.RoundedImageView
import com.aldano.star.R
import com.aldano.star.main.forum.BasePostAdapter
import com.aldano.star.main.forum.PostItemEntity
import com.aldano.star.main.game.detail.label.LabelRecyclerView
import com.aldano.star.main.game.detail.video.VideoRecyclerView
import com.aldano.star.widget.ExpandableTextView
import com.chad.library.adapter.base.entity.MultiItemEntity

class GameDetailAdapter:BasePostAdapter<MultiItemEntity>(1) {

    /**
     * These view-type numbers must match the branches in convert; type 16 has a layout but no
     * branch there, so it is shown exactly as inflated.
     */
    init {
        addItemType(11, R.layout.item_game_detail_title)
        addItemType(12, R.layout.item_game_detail_info)
        addItemType(17, R.layout.item_game_detail_test)
        addItemType(13, R.layout.item_game_detail_notice)
        addItemType(14, R.layout.item_game_detail_introduce)
        addItemType(15, R.layout.item_game_detail_video)
        addItemType(16, R.layout.item_game_detail_to_forum)
    }
    /**
     * Built on first access, which is the first title tap, and reused afterwards, so repeated taps
     * do not create new dialogs.
     */
    val introduceDialog: GameDetailIntroduceDialog by lazy { GameDetailIntroduceDialog.create(context) }
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // The base binding runs for every row before the section dispatch below.
        super.convert(holder, item)
        // Types 11 and 13 are type-checked here because their bind methods take concrete entities;
        // the other bind methods check inside.
        when (holder.itemViewType) {
            11->{
                if(item is GameDetailTitleEntity){
                    bindTitle(holder, item)
                }
            }
            12 ->{
                bindGameInfo(holder, item)
            }
            13 ->{
                if(item is GameNoticeEntity){
                    bindNotice(holder, item)
                }
            }
            14 ->{
                bindIntroduce(holder, item)
            }
            15 ->{
                bindVideo(holder, item)
            }
            17 ->{
                bindGameTest(holder, item)
            }
        }
    }


    /**
     * Replaces the base behaviour without calling super: the tag list and comment icon are hidden,
     * and item is not read.
     */
    override fun bindTopicsAndActions(holder: BaseViewHolder, item: PostItemEntity) {
        // 去除标签
        val tags = holder.getView<RecyclerView>(R.id.rvPostTags)
        val commentIcon = holder.getView<View>(R.id.layoutIcon)
        tags.visibility = View.GONE
        commentIcon.visibility = View.GONE
    }

    override fun bindHeader(holder: BaseViewHolder, item: PostItemEntity) {
        // The corner settings come after super, so they are the last ones applied to the avatar,
        // giving a 10dp rounded square instead of a circle.
        super.bindHeader(holder, item)
        val ivImg = holder.getView<RoundedImageView>(R.id.ivAvatar)
        ivImg.apply {
            cornerRadius = ConvertUtils.dp2px(10f)
            isOval = false
        }
    }

    //游戏信息
    fun bindGameInfo(holder: BaseViewHolder?, item:MultiItemEntity) {
        if(item is GameDetailInfoEntity){
            val rvGameDetailInfo: RecyclerView = holder!!.getView(R.id.rvGameDetailInfo)
            rvGameDetailInfo.isNestedScrollingEnabled = false
            // The span count equals the number of entries, so all entries share one row; infoList
            // must not be empty, because GridLayoutManager does not accept 0 spans.
            rvGameDetailInfo.layoutManager = GridLayoutManager(context,item.infoList.size)
            // A fresh adapter on each bind keeps a recycled row from showing the previous item's
            // entries.
            val adapterInfo = GameDetailInfoAdapter()
            rvGameDetailInfo.adapter = adapterInfo
            adapterInfo.setNewInstance(item.infoList.toMutableList())
        }
    }

    //游戏测试
    fun bindGameTest(holder: BaseViewHolder?, item:MultiItemEntity){
        if(item is GameDetailTestEntity){
            holder!!.setText(R.id.tvGameTestTitleType,item.gameTest.statusName)
            holder.setText(R.id.tvGameTestGameTitle,item.gameTest.title)
            // The limit label is shown only for a non-empty limitName; setGone(false) makes it
            // visible again on a recycled row.
            if(item.gameTest.limitName.length>0){
                holder.setGone(R.id.tvGameTestGameType,false)
                holder.setText(R.id.tvGameTestGameType,item.gameTest.limitName)
            }else{
                holder.setGone(R.id.tvGameTestGameType,true)
            }
            holder.setText(R.id.tvGameTestStartData,item.gameTest.startDate)
            holder.setText(R.id.tvGameTestStartTime,item.gameTest.startTime)
            holder.setText(R.id.tvGameTestEndData,item.gameTest.endDate)
            holder.setText(R.id.tvGameTestEndTime,item.gameTest.endTime)
        }
    }

    //游戏介绍
    fun bindIntroduce(holder: BaseViewHolder?, item: MultiItemEntity) {
        if(item is GameIntroduceEntity){
            val tvTitle = holder!!.getView<View>(R.id.tvTitle)
            val next =  holder!!.getView<View>(R.id.ivNext)

            val labelRecyclerView: LabelRecyclerView =  holder!!.getView(R.id.rvLabel)
            val tvGameInfo: ExpandableTextView =  holder!!.getView(R.id.tvGameInfo)


            // Labels are handed over as a copied mutable list.
            labelRecyclerView.setNewInstance(item.labels.toMutableList())

            // The width is passed in explicitly, as ScreenUtils.getScreenWidth() minus
            // ConvertUtils.dp2px(30f).
            tvGameInfo!!.setContentWidth(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f))
            // The description is collapsed to 7 lines, with the same colour for the expand and
            // collapse suffixes.
            tvGameInfo!!.setMaxLines(7)
            tvGameInfo!!.setOpenSuffixColor(AppContext.getColor(R.color.color_15C5CD))
            tvGameInfo!!.setCloseSuffixColor(AppContext.getColor(R.color.color_15C5CD))
            tvGameInfo!!.originalText = item.description



            // 点击箭头等同点击标题
            next.setThrottledClickListener {
                tvTitle.performClick()
            }
            tvTitle.setThrottledClickListener {
                // Refreshes the shared dialog with this row's name and description before showing
                // it.
                introduceDialog.setNameAndInfo(item.gameName,item.description).showIfNotShowing()
            }
        }
    }

    //游戏内容
    fun bindNotice(holder: BaseViewHolder?,item: GameNoticeEntity){
        val rvNotice: RecyclerView = holder!!.getView(R.id.rvNotice)

        // Like the info grid, each bind attaches a new adapter with a copy of the notice data.
        val adapterNotice = GameNoticeAdapter()
        rvNotice.adapter = adapterNotice
        adapterNotice.setNewInstance(item.data.toMutableList())
    }

    //栏目标题
    internal fun bindTitle(holder: BaseViewHolder?, item: GameDetailTitleEntity){
        val tvTitle: TextView? = holder?.getView<TextView>(R.id.tvTitle)
        val next: ImageView? = holder?.getView<ImageView>(R.id.ivNext)
        // The arrow is shown only when the section has more content; both branches set visibility,
        // so a recycled row never keeps the old state.
        if(item.isMore){
            next!!.visibility = View.VISIBLE
        }else{
            next!!.visibility = View.GONE
        }
        tvTitle!!.setText(item.title)
    }

    //游戏视频
    fun bindVideo(holder: BaseViewHolder?, item: MultiItemEntity){
        if(item is GameVideoListEntity){
            val rvGameVideo:VideoRecyclerView = holder!!.getView(R.id.rvGameVideo)
            // The list is passed as it is, without the copy the other sections make.
            rvGameVideo.setNewInstance(item.list)
        }
    }
}
