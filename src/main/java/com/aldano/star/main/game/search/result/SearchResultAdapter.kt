/*
 * Binds five kinds of search result (game, user, text post, image post and topic) to their own row
 * layouts in one RecyclerView list. Each kind has a numeric view type: init registers the type
 * with its layout, onCreateDefViewHolder inflates the matching view binding into a holder, and
 * convert checks the item's class before it calls one of the private bind methods. Follow buttons
 * in game, topic and user rows report clicks through the three nullable listener properties, which
 * the owner of the adapter sets.
 */
package com.aldano.star.main.game.search.result

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setLoginClickListener
import app.image2.BooleanConverter
import app.image2.loadWithOptions
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.search.SearchGameResultEntity
import app.search.SearchImagePostResultEntity
import app.search.SearchTextPostResultEntity
import app.search.SearchTopicResultEntity
import app.search.SearchUserResultEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.BaseViewHolderWithBinding
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemSearchResultGameBinding
import com.aldano.star.databinding.ItemSearchResultImagePostBinding
import com.aldano.star.databinding.ItemSearchResultTextPostBinding
import com.aldano.star.databinding.ItemSearchResultTopicBinding
import com.aldano.star.databinding.ItemSearchResultUserBinding

class SearchResultAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

     
    /**
     * Each listener receives the clicked view and the row's bindingAdapterPosition, read at click
     * time. That position can be RecyclerView.NO_POSITION (-1) if the row is no longer bound. A
     * null listener makes the click do nothing.
     */
    var userFollowClickListener: ((View,Int) -> Unit)? = null
    var gameFollowClickListener: ((View,Int) -> Unit)? = null
    var topicFollowClickListener: ((View,Int) -> Unit)? = null

    /**
     * View types: 11 game, 12 user, 13 text post, 14 image post, 15 topic. These numbers must
     * match the type each item entity reports and the cases in onCreateDefViewHolder and convert.
     */
    init {
        addItemType(12, R.layout.item_search_result_user)
        addItemType(11, R.layout.item_search_result_game)
        addItemType(13, R.layout.item_search_result_text_post)
        addItemType(14, R.layout.item_search_result_image_post)
        addItemType(15, R.layout.item_search_result_topic)
        
    }

    /**
     * Each known type gets a holder that wraps its view binding, so convert can get the binding
     * back with requireBinding. Other types fall back to the base adapter's holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup,viewType: Int): BaseViewHolder {
        return when (viewType) {
            11 -> {
                val binding = ItemSearchResultGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BaseViewHolderWithBinding<ItemSearchResultGameBinding>(binding)
            }
            12 -> {
                val binding = ItemSearchResultUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BaseViewHolderWithBinding<ItemSearchResultUserBinding>(binding)
            }
            13 -> {
                val binding = ItemSearchResultTextPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BaseViewHolderWithBinding<ItemSearchResultTextPostBinding>(binding)
            }
            14 -> {
                val binding = ItemSearchResultImagePostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BaseViewHolderWithBinding<ItemSearchResultImagePostBinding>(binding)
            }
            15 -> {
                val binding = ItemSearchResultTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BaseViewHolderWithBinding<ItemSearchResultTopicBinding>(binding)
            }
             
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * Dispatches on the holder's view type. If the item is not of the expected class, the row is
     * left unbound and keeps whatever it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            11 -> {
                if (item is SearchGameResultEntity) {
                    val binding = holder.requireBinding<ItemSearchResultGameBinding>()
                    bindGameItem(holder, item, binding)
                }
            }

            12 -> {
                if (item is SearchUserResultEntity) {
                    val binding = holder.requireBinding<ItemSearchResultUserBinding>()
                    bindUserItem(holder, item, binding)
                }
            }

            13 -> {
                if (item is SearchTextPostResultEntity) {
                    val binding = holder.requireBinding<ItemSearchResultTextPostBinding>()
                    bindTextPostItem(holder, item, binding)
                }
            }

            14 -> {
                if (item is SearchImagePostResultEntity) {
                    val binding = holder.requireBinding<ItemSearchResultImagePostBinding>()
                    bindImagePostItem(holder, item, binding)
                }
            }

            15 -> {
                if (item is SearchTopicResultEntity) {
                    val binding = holder.requireBinding<ItemSearchResultTopicBinding>()
                    bindTopicItem(holder, item, binding)
                }
            }
        }
    }

    /** 绑定游戏搜索条目。 */
    private fun bindGameItem(holder: BaseViewHolder, game: SearchGameResultEntity, binding: ItemSearchResultGameBinding) {
        // The logo falls back to the head placeholder. Name and description go through
        // Html.fromHtml, so markup in them is rendered, while the label is set as plain text.
        binding.ivLogo.loadWithOptions(game.logo, R.drawable.placeholder_icon_head)
        binding.tvName.text = Html.fromHtml(game.name)
        binding.tvLabel.text = game.label
        binding.tvContent.text = Html.fromHtml(game.desc)
        // Selection state and label come from the same parsed isFollow, so they always agree.
        binding.tvFollow.isSelected = BooleanConverter.parseBoolean(game.isFollow)
        if (BooleanConverter.parseBoolean(game.isFollow)){
            binding.tvFollow.text = context.getString(R.string.follow_already)
        }else{
            binding.tvFollow.text = context.getString(R.string.follow)
        }
        // The listener is set again on every bind, so a recycled row reports the position of the
        // item it shows now.
        binding.tvFollow.setLoginClickListener(context) {
            gameFollowClickListener?.invoke(it, holder.bindingAdapterPosition)
        }
    }

    /** 绑定图文帖子搜索条目。 */
    private fun bindImagePostItem(
        holder: BaseViewHolder,
        imagePost: SearchImagePostResultEntity,
        binding: ItemSearchResultImagePostBinding
    ) {
        binding.ivThumb.loadWithOptions(imagePost.imageUrl, R.drawable.placeholder_icon_post1)
        // Both branches set visibility because holders are recycled: a row that hid its title for
        // one post must show it again for the next.
        if (imagePost.title.isEmpty()){
            binding.tvTitle.visibility = android.view.View.GONE
        }else{
            binding.tvTitle.visibility = android.view.View.VISIBLE
            binding.tvTitle.text = Html.fromHtml(imagePost.title)
        }
        
        // The duration badge appears only when videoDuration is non-empty, and its text is shown
        // as it comes.
        if (imagePost.videoDuration.isEmpty()){
            binding.tvDuration.visibility = android.view.View.GONE
        }else{
            binding.tvDuration.visibility = android.view.View.VISIBLE
            binding.tvDuration.text = imagePost.videoDuration
        }
        
        // The official badge shows only when isAdmin parses as true.
        if (BooleanConverter.parseBoolean(imagePost.isAdmin)){
            binding.layoutOfficial.visibility = android.view.View.VISIBLE
        }else{
            binding.layoutOfficial.visibility = android.view.View.GONE
        }
        // Example: lookNumber "120", commentNumber "5" and time "昨天" give "120 · 5回复
        // · 昨天".
        binding.tvLookNumber.text = imagePost.lookNumber
            .plus(" · ")
            .plus(imagePost.commentNumber)
            .plus("回复")
            .plus(" · ")
            .plus(imagePost.time)
    }

    /** 绑定文字帖子搜索条目。 */
    private fun bindTextPostItem(
        holder: BaseViewHolder,
        textPost: SearchTextPostResultEntity,
        binding: ItemSearchResultTextPostBinding
    ) {
        // Title and content are each hidden when empty and shown as rendered HTML otherwise, and
        // both branches reset visibility for recycled rows.
        if (textPost.title.isEmpty()){
            binding.tvTitle.visibility = android.view.View.GONE
        }else{
            binding.tvTitle.visibility = android.view.View.VISIBLE
            binding.tvTitle.text = Html.fromHtml(textPost.title)
        }
        if (textPost.content.isEmpty()){
            binding.tvContent.visibility = android.view.View.GONE
        }else{
            binding.tvContent.visibility = android.view.View.VISIBLE
            binding.tvContent.text = Html.fromHtml(textPost.content)
        }
        // Uses the same "views · comments回复 · time" format as the image post row.
        binding.tvLookNumber.text = textPost.lookNumber
            .plus(" · ")
            .plus(textPost.commentNumber)
            .plus("回复")
            .plus(" · ")
            .plus(textPost.time)
    }

    /** 绑定话题搜索条目。 */
    private fun bindTopicItem(
        holder: BaseViewHolder,
        topic: SearchTopicResultEntity,
        binding: ItemSearchResultTopicBinding
    ) {
        // Title and content are rendered as HTML, while the view count is shown as it comes.
        binding.ivTopicIcon.loadWithOptions(topic.image, R.drawable.placeholder_icon_head)
        binding.tvTopicName.text = Html.fromHtml(topic.title)
        binding.tvTopicInfo.text = Html.fromHtml(topic.content)
        binding.tvTopicViewNum.text = topic.viewNum
        // The selected state and the text both depend on isFollow, so they switch together.
        binding.tvTopicFollow.isSelected = BooleanConverter.parseBoolean(topic.isFollow)
        if (BooleanConverter.parseBoolean(topic.isFollow)){
            binding.tvTopicFollow.text = context.getString(R.string.follow_already)
        }else{
            binding.tvTopicFollow.text = context.getString(R.string.follow)
        }
        // Reports through topicFollowClickListener, with the position read when the button is
        // clicked.
        binding.tvTopicFollow.setLoginClickListener(context) {
            topicFollowClickListener?.invoke(it, holder.bindingAdapterPosition)
        }
    }

    /** 绑定用户搜索条目。 */
    private fun bindUserItem(
        holder: BaseViewHolder,
        user: SearchUserResultEntity,
        binding: ItemSearchResultUserBinding
    ) {
        // The avatar falls back to the head placeholder, and the nickname is rendered as HTML.
        binding.ivAvatar.loadWithOptions(user.avatar, R.drawable.placeholder_icon_head)
        binding.tvName.text = Html.fromHtml(user.nickname)
        // Example: id "1001" and fansNumber "20" give "ID: 1001 · 20粉丝". This goes
        // through fromHtml, so markup in these fields is rendered.
        binding.tvLabel.text = Html.fromHtml("ID: ".plus(user.id).plus(" · ").plus(user.fansNumber).plus("粉丝"))
        // parseBoolean of isFollow drives both the selected state and the text, so the two always
        // agree.
        binding.tvFollow.isSelected = BooleanConverter.parseBoolean(user.isFollow)
        if (BooleanConverter.parseBoolean(user.isFollow)){
            binding.tvFollow.text = context.getString(R.string.follow_already)
        }else{
            binding.tvFollow.text = context.getString(R.string.follow)
        }
       binding.tvFollow.setLoginClickListener(context) {
           userFollowClickListener?.invoke(it, holder.bindingAdapterPosition)
       }
    }
}
