/*
 * Renders post-detail comment rows from ItemCommentBean and, unless fromSource is 1, a nested
 * preview of up to two replies per comment. Each holder gets its view binding once at creation,
 * and convert reuses it. Likes and the more button are reported as child clicks. With fromSource
 * 1, comments show flat and are prefixed with the replied-to name when to_content is set.
 */
package com.aldano.star.home.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.utils.setNetImage
import com.aldano.common.utils.TextColorChangeUtils
import com.aldano.common.utils.YesOrNo
import com.aldano.star.R
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.databinding.ItemCommentBinding

/**
 * description ： 帖子详情评论列表
 */
class DetailListAdapter(private val fromSource:Int=0) : BaseQuickAdapter<ItemCommentBean,BaseViewHolder>(R.layout.item_comment,null) {
    /**
     * Registering these ids sends taps on the like count and the more button to the adapter's
     * child-click listener.
     */
    init{
        addChildClickViewIds(R.id.tvLike,R.id.btMore)
    }
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The binding is created once per holder; convert reads it back with requireBinding.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemCommentBinding.bind(it)
        }
    }
    override fun convert(holder: BaseViewHolder, item: ItemCommentBean) {
        val viewBinding = holder.requireBinding<ItemCommentBinding>()
        viewBinding.ivAvatar.setNetImage(url =item.headimage , placeholderError = R.drawable.placeholder_icon_head)
        viewBinding.tvNickName.text =item.nickname
        viewBinding.tvPublishArea.text =item.area_str
        viewBinding.tvPublishTime.text =item.time_str

        // Zero counts show a label instead of a number, e.g. comment_num 0 shows "回复" while 3
        // shows "3".
        if(item.comment_num!=0){
            viewBinding.tvComment.text =item.comment_num.toString()
        }else{
            viewBinding.tvComment.text="回复"
        }
        if(item.like_num!=0){
            viewBinding.tvLike.text =item.like_num.toString()
        }else{
            viewBinding.tvLike.text="点赞"
        }

        val liked =if (YesOrNo.bool(item.is_like)) R.drawable.icon_detail_like else R.drawable.icon_detail_no_like
        var drawableLeft: Drawable? = ContextCompat.getDrawable(context, liked)
        if (drawableLeft != null) {
            // setCompoundDrawables draws nothing without bounds, so the icon is sized here to its
            // intrinsic minimum width and height.
            drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        }
        viewBinding.tvLike.setCompoundDrawables(drawableLeft, null, null, null)
        if(fromSource==1){
            if(item.to_content.isNullOrEmpty()){
                viewBinding.tvCommentContent.text =item.content
            }else{
                TextColorChangeUtils.setInterTextColor(
                    context,
                    viewBinding.tvCommentContent,
                    "回复 ",
                    item.to_name+"：",
                    item.content,
                    R.color.color_3EA7EE
                )
            }
        }else{
            viewBinding.tvCommentContent.text =item.content
            //二级回复
            viewBinding.llSecondComment.visibility=if (item.child_list?.size?:0>0) View.VISIBLE else View.GONE
            val recyclerView = viewBinding.recyclerView
            // Holders are recycled, so the divider is added only while none exists; otherwise
            // every rebind would stack another decoration.
            if (viewBinding.recyclerView.itemDecorationCount == 0) {
                //决定RecyclerView item的分割线
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(recyclerView.context)
                        .color(
                            ContextCompat.getColor(
                                recyclerView.context,
                                R.color.transparent
                            )
                        )
                        .sizeResId(R.dimen.spacing_6dp).build()
                )
            }
            //只显示两条记录
            if(item.child_list?.size?:0>=2){
                // This overwrites child_list on the bean itself, so the cap of two replies
                // persists for later binds of the same item.
                item.child_list=item.child_list?.take(2) as ArrayList<ItemCommentBean>?
            }
            recyclerView.adapter =SecondCommentAdapter(item.child_list)
            // Touches on the nested list are handed to the row's own view so the row still reacts
            // to them.
            recyclerView.setOnTouchListener { v, event -> holder.itemView.onTouchEvent(event) }
            // Because the list is capped at two, the expand row shows only when exactly two
            // replies remain: 5 replies become 2 and it shows, while 1 reply hides it.
            viewBinding.lyUnfoldAll.visibility=if ((item.child_list?.size?:0) < 2) View.GONE else View.VISIBLE
        }
    }

    /**
     * Removes by index from the backing list and then refreshes every row; a position outside the
     * list throws.
     */
    fun deletePosition(position: Int) {
        data.removeAt(position)
        notifyDataSetChanged()
    }
}
