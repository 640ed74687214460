/*
 * Binds comment rows on a post's detail page, either as top-level comments with up to two nested
 * replies or, when fromSource is 1, as flat replies. onCreateDefViewHolder attaches an
 * ItemCommentBinding to each holder, and convert fills it from one bean. toggleLike changes the
 * bean in data and refreshItem rebinds its row, so the beans are the only state the rows are drawn
 * from.
 */
package com.aldano.star.main.forum.detail

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.common.DisplayFormatter
import app.common.ImagePreviewHelper
import app.common.ViewSizeHelper
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.TextSpanUtils
import app.image2.loadUrlDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.star.R
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.databinding.ItemCommentBinding
import com.aldano.star.main.forum.detail.comment.SecondCommentAdapter

@SuppressLint("NotifyDataSetChanged")
class CommentListAdapter(val fromSource: Int = 0):BaseQuickAdapter<ItemCommentBean,BaseViewHolder>(R.layout.item_comment){

    init {
        // Taps on these three views go to the child click listener, not the row click listener, so
        // the host can tell avatar, like and more apart.
        addChildClickViewIds(R.id.ivAvatar,R.id.tvLike,R.id.btMore)
    }

    override fun convert(holder: BaseViewHolder, item: ItemCommentBean) {
        val binding:ItemCommentBinding = holder.requireBinding()
        binding.ivAvatar.loadUrlDefaults(item.headimage,R.drawable.placeholder_icon_head)
        binding.tvNickName.text = item.nickname
        binding.tvPublishArea.text = item.area_str
        binding.tvPublishTime.text = item.time_str

        binding.ivOfficialLabel.visibility = if (BooleanConverter.isIntegerTrue(item.is_official))View.VISIBLE else View.GONE
        //评论图标
        if (null != item.comment_num && item.comment_num == 0){
            binding.tvComment.text = "回复"
        }else{
            binding.tvComment.text = DisplayFormatter.formatCount(item.comment_num)
        }
        if (null != item.like_num && item.like_num == 0){
            binding.tvLike.text = "点赞"
        }else{
            binding.tvLike.text = DisplayFormatter.formatCount(item.like_num)
        }
        val likeIcon = ContextCompat.getDrawable(
            context,
            if (BooleanConverter.isIntegerTrue(item.is_like))R.drawable.icon_comment_like_select else R.drawable.icon_comment_like_normal
        )?.apply {
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set here
            // or the icon has no size.
            setBounds(0,0,minimumWidth,minimumHeight)
        }
        binding.tvLike.setCompoundDrawables(likeIcon,null,null,null)
        if (BooleanConverter.isIntegerTrue(item.is_like)){
            binding.tvLike.setTextColor(AppContext.getColor( R.color.color_15C5CD))
        }else{
            binding.tvLike.setTextColor(AppContext.getColor( R.color.color_B2B7BD))
        }


        if (fromSource == 1){
            // With to_content present, the text reads Reply, then to_name and a colon, then the
            // content, coloured in part by setPartialColor.
            if (item.to_content.isNullOrEmpty()){
                binding.tvCommentContent.text = item.content
            }else{
                TextSpanUtils.setPartialColor(
                    context,binding.tvCommentContent
                    , "回复 ",item.to_name+"：",item.content
                    , R.color.color_15C5CD
                )
            }
        }else {
            binding.tvCommentContent.text = item.content
            binding.llSecondComment.isVisible = (item.child_list?.size ?: 0) > 0
            binding.recyclerView.apply {
                // Rows are recycled, so the divider is only added on the first bind of this
                // RecyclerView; adding it on each bind would stack the spacing.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(context)
                            .color(ContextCompat.getColor(context, R.color.transparent))
                            .size(R.dimen.medium_divider)
                            .build()
                    )
                }
                item.child_list?.let {
                    // Trims the bean's own list to its first two replies, so later binds see the
                    // trimmed list. Five replies become two, and lyUnfoldAll below still shows
                    // because two is at least two.
                    if (it.size >= 2)item.child_list = it.take(2) as ArrayList<ItemCommentBean>
                }
                val adapter = SecondCommentAdapter(item.child_list)
                setAdapter(adapter)
                // Passes touches on the nested list to the row's view and returns its result, so a
                // tap on a reply acts on the whole comment row.
                setOnTouchListener { view, motionEvent ->
                    holder.itemView.onTouchEvent(motionEvent)
                }
            }
            //展开全部二级评论按钮
            binding.lyUnfoldAll.isVisible = (item.child_list?.size ?: 0) >= 2
        }
        if (item.content.isNullOrBlank()){
            binding.tvCommentContent.visibility = View.GONE
        }else{
            binding.tvCommentContent.visibility = View.VISIBLE
        }

        binding.ivCommentThumb.setOnClickListener {
            ImagePreviewHelper.previewImage(context,item.image_url)
        }
        binding.ivCommentThumb.bindCommentImage(item)
    }

    /**
     * position is an index into data with no header offset, unlike refreshItem; every row is
     * rebound afterwards.
     */
    fun removeItem(position:Int){
        data.removeAt(position)
        notifyDataSetChanged()
    }

    fun ImageView.bindCommentImage(bean:ItemCommentBean){
        if (bean.image_url.isNullOrBlank()){
            visibility = View.GONE
        }else {
            visibility = View.VISIBLE
            var w = bean.image_width ?: 0
            var h = bean.image_height ?: 0
            if (w != 0 && h != 0) {
                ViewSizeHelper.setViewSizeByRatio(this, w, h)
                this.loadUrlDefaults(bean.image_url, R.drawable.placeholder_icon_post)
            } else {
                // Without stored sizes, the ratio comes from the loaded bitmap, or 100 by 100 if
                // there is none. The sizes are written back to the bean, so the next bind of that
                // comment takes the branch above.
                this.loadUrlDefaults(bean.image_url, R.drawable.placeholder_icon_post, callback = { bitmap, _ ->
                    w = bitmap?.width ?: 100
                    h = bitmap?.height ?: 100
                    ViewSizeHelper.setViewSizeByRatio(this,w,h)
                    bean.image_width = w
                    bean.image_height = h
                    this.setImageBitmap(bitmap)
                })
            }
        }
    }

    /**
     * Flips is_like and moves like_num by one, never below 0: liked with 5 becomes unliked with 4,
     * unliked with 0 becomes liked with 1.
     */
    fun toggleLike(position: Int){
        val item = data[position]
        //已点赞
        if (BooleanConverter.isIntegerTrue(item.is_like)){
            item.is_like = 0
            item.like_num?.toInt()?.let {
                if (it > 0) item.like_num = it - 1
            }
        }else{
            item.is_like = 1
            item.like_num?.toInt()?.let {
                item.like_num = it + 1
            }
        }
        refreshItem(position)
    }

    fun refreshItem(position: Int){
        // Adapter positions count header views, so with one header, data index 0 refreshes adapter
        // row 1.
        notifyItemChanged(position + headerLayoutCount)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaches an ItemCommentBinding to each new holder so convert can fetch it with
        // requireBinding. Done before the adapter wires the row's clicks to the holder.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemCommentBinding.bind(it) }
    }
}
