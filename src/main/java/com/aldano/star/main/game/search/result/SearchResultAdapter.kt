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

/**
 * Rows are told apart by type codes 11 to 15. Each code appears in three places: the layout in
 * init, the binding in onCreateDefViewHolder, and the branch in convert. All three must change
 * together.
 */
class SearchResultAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

     
    /**
     * Callbacks receive the clicked view and the holder's bindingAdapterPosition. They may get
     * RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
     */
    var userFollowClickListener: ((View,Int) -> Unit)? = null
    var gameFollowClickListener: ((View,Int) -> Unit)? = null
    var topicFollowClickListener: ((View,Int) -> Unit)? = null

    /**
     * Each layout registered here has to be the file that the matching binding in
     * onCreateDefViewHolder inflates.
     */
    init {
        addItemType(12, R.layout.item_search_result_user)
        addItemType(11, R.layout.item_search_result_game)
        addItemType(13, R.layout.item_search_result_text_post)
        addItemType(14, R.layout.item_search_result_image_post)
        addItemType(15, R.layout.item_search_result_topic)
        
    }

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

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Each branch checks the item class before requireBinding. An item whose class does not
        // match its code is left unbound.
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
        binding.ivLogo.loadWithOptions(game.logoUrl, R.drawable.placeholder_icon_head)
        // Markup in the title and description is rendered as styled text, not shown literally.
        binding.tvName.text = Html.fromHtml(game.title)
        binding.tvLabel.text = game.labelText
        binding.tvContent.text = Html.fromHtml(game.description)
        // Selection state and label come from the same parsed followState, so they always agree.
        binding.tvFollow.isSelected = BooleanConverter.parseBoolean(game.followState)
        if (BooleanConverter.parseBoolean(game.followState)){
            binding.tvFollow.text = context.getString(R.string.follow_already)
        }else{
            binding.tvFollow.text = context.getString(R.string.follow)
        }
        binding.tvFollow.setLoginClickListener(context) {
            // The position is read at click time, not at bind time, so it follows moves that
            // happened after binding.
            gameFollowClickListener?.invoke(it, holder.bindingAdapterPosition)
        }
    }

    /** 绑定图文帖子搜索条目。 */
    private fun bindImagePostItem(
        holder: BaseViewHolder,
        imagePost: SearchImagePostResultEntity,
        binding: ItemSearchResultImagePostBinding
    ) {
        binding.ivThumb.loadWithOptions(imagePost.imageUrlValue, R.drawable.placeholder_icon_post1)
        // Every branch sets visibility explicitly. Holders are recycled, so a GONE left by one
        // item would otherwise carry over to the next.
        if (imagePost.titleText.isEmpty()){
            binding.tvTitle.visibility = android.view.View.GONE
        }else{
            binding.tvTitle.visibility = android.view.View.VISIBLE
            binding.tvTitle.text = Html.fromHtml(imagePost.titleText)
        }
        
        if (imagePost.videoDurationValue.isEmpty()){
            binding.tvDuration.visibility = android.view.View.GONE
        }else{
            binding.tvDuration.visibility = android.view.View.VISIBLE
            binding.tvDuration.text = imagePost.videoDurationValue
        }
        
        // The official badge shows only when isAdminValue parses as true.
        if (BooleanConverter.parseBoolean(imagePost.isAdminValue)){
            binding.layoutOfficial.visibility = android.view.View.VISIBLE
        }else{
            binding.layoutOfficial.visibility = android.view.View.GONE
        }
        // Example: lookNumberText "120", commentNumberValue "5" and timeText "昨天" give "120 · 5回复
        // · 昨天".
        binding.tvLookNumber.text = imagePost.lookNumberText
            .plus(" · ")
            .plus(imagePost.commentNumberValue)
            .plus("回复")
            .plus(" · ")
            .plus(imagePost.timeText)
    }

    /** 绑定文字帖子搜索条目。 */
    private fun bindTextPostItem(
        holder: BaseViewHolder,
        textPost: SearchTextPostResultEntity,
        binding: ItemSearchResultTextPostBinding
    ) {
        // An empty title or content hides its view, so a post with only one of them shows no blank
        // line.
        if (textPost.titleText.isEmpty()){
            binding.tvTitle.visibility = android.view.View.GONE
        }else{
            binding.tvTitle.visibility = android.view.View.VISIBLE
            binding.tvTitle.text = Html.fromHtml(textPost.titleText)
        }
        if (textPost.contentText.isEmpty()){
            binding.tvContent.visibility = android.view.View.GONE
        }else{
            binding.tvContent.visibility = android.view.View.VISIBLE
            binding.tvContent.text = Html.fromHtml(textPost.contentText)
        }
        binding.tvLookNumber.text = textPost.lookNumberText
            .plus(" · ")
            .plus(textPost.commentNumberText)
            .plus("回复")
            .plus(" · ")
            .plus(textPost.timeText)
    }

    /** 绑定话题搜索条目。 */
    private fun bindTopicItem(
        holder: BaseViewHolder,
        topic: SearchTopicResultEntity,
        binding: ItemSearchResultTopicBinding
    ) {
        binding.ivTopicIcon.loadWithOptions(topic.imageValue, R.drawable.placeholder_icon_head)
        binding.tvTopicName.text = Html.fromHtml(topic.titleValue)
        binding.tvTopicInfo.text = Html.fromHtml(topic.contentValue)
        binding.tvTopicViewNum.text = topic.viewNumValue
        // The selected state and the text both depend on isFollowValue, so they switch together.
        binding.tvTopicFollow.isSelected = BooleanConverter.parseBoolean(topic.isFollowValue)
        if (BooleanConverter.parseBoolean(topic.isFollowValue)){
            binding.tvTopicFollow.text = context.getString(R.string.follow_already)
        }else{
            binding.tvTopicFollow.text = context.getString(R.string.follow)
        }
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
        binding.ivAvatar.loadWithOptions(user.avatarValue, R.drawable.placeholder_icon_head)
        binding.tvName.text = Html.fromHtml(user.nicknameValue)
        // Example: idValue "1001" and fansNumberValue "20" give "ID: 1001 · 20粉丝". This goes
        // through fromHtml, so markup in these fields is rendered.
        binding.tvLabel.text = Html.fromHtml("ID: ".plus(user.idValue).plus(" · ").plus(user.fansNumberValue).plus("粉丝"))
        binding.tvFollow.isSelected = BooleanConverter.parseBoolean(user.isFollowValue)
        if (BooleanConverter.parseBoolean(user.isFollowValue)){
            binding.tvFollow.text = context.getString(R.string.follow_already)
        }else{
            binding.tvFollow.text = context.getString(R.string.follow)
        }
       binding.tvFollow.setLoginClickListener(context) {
           // Same rule as the game row: the position is taken when the click happens.
           userFollowClickListener?.invoke(it, holder.bindingAdapterPosition)
       }
    }
}
