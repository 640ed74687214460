/*
 * Binds each recommended-feed entry into an item_home_list row: author, time, title or trimmed
 * content, summary, first image, category, counters, like and follow state. onCreateDefViewHolder
 * attaches the view binding to each new holder, and convert reads it back and rewrites the views
 * on every bind. Visibility is set on both branches because holders are recycled between entries.
 * The first image loads asynchronously, and its callback sizes the image view by orientation.
 * showType 1 hides the more button.
 */
package com.aldano.star.home.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.view.bindHolder
import com.aldano.common.utils.Abase
import app.image2.ConstraintLayoutHelper
import com.aldano.common.utils.setNetImage
import com.aldano.common.utils.YesOrNo
import com.aldano.star.R
import com.aldano.star.bean.HomeContentListBean
import com.aldano.star.databinding.ItemHomeListBinding
import com.aldano.star.home.widget.TextImage
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.utils.TextDrawableUtils

//推荐列表数据展示适配器类
class HomeFragmentAdapter(
    private val showType: Int = 0,
) :
    BaseQuickAdapter<HomeContentListBean, BaseViewHolder>(R.layout.item_home_list) {

    init {
        // Registers these child views with BaseQuickAdapter so their clicks reach the adapter's
        // child click listener rather than the row's item click.
        addChildClickViewIds(R.id.btMore, R.id.btAddFollow, R.id.tvLike, R.id.ivAvatar)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaches the item binding once per holder, and convert reads it back with
        // requireBinding.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder<ItemHomeListBinding>(ItemHomeListBinding::bind)
    }

    override fun convert(holder: BaseViewHolder, item: HomeContentListBean) {
        val binding: ItemHomeListBinding = holder.requireBinding()

        item.user_info?.let {
            binding.ivAvatar.setNetImage(it.headimage,R.drawable.placeholder_icon_head)
            //用户昵称
            if (YesOrNo.bool(item.is_admin)) {
                // Admin authors get the nickname padded with three spaces, with a null nickname
                // becoming empty, and the SpannableString goes through
                // TextDrawableUtils.setDrawable before display.
                var userName: SpannableString =
                    SpannableString((it.nickname ?: "") + "   ")
                TextDrawableUtils.setDrawable(context, userName)
                binding.tvNickName.text = userName
            } else {
                binding.tvNickName.text = it.nickname
            }
        }


        //发布时间
        binding.tvPublishTime.text = item.create_time_text

        //发布的标题
        var text = if (item.content_type == 1) {
            // Type 1 shows content cut to at most 150 characters: a 200-character body shows
            // characters 0 to 149, and a 150-character one stays whole. Every other type shows
            // title.
            if ((item.content?.length ?: 0) > 150) {
                item.content?.substring(0,150)
            }else{
                item.content
            }
        } else {
            item.title
        }
        if (text.isNullOrEmpty()) {
            binding.tvPublishTitle.visibility = View.GONE
        } else {
            binding.tvPublishTitle.visibility = View.VISIBLE
        }

        // When is_ding is set, three spaces are prefixed, and the range 0 to 1 (the first space)
        // carries a TextImage span built from icon_home_top, with the bounds fixed to its minimum
        // size first.
        if (YesOrNo.bool(item.is_ding)) {
            var textTop: SpannableString = SpannableString("   " + text)
            var drawable: Drawable? =
                ContextCompat.getDrawable(context, R.drawable.icon_home_top)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                var textImage: TextImage = TextImage(drawable)
                textTop.setSpan(
                    textImage,
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
                binding.tvPublishTitle.text = textTop
            }
        } else {
            binding.tvPublishTitle.text = text
        }

        //发布的内容
        if (item.content_type != 1) {//当前发布类型不是文章类型，则显示简介，否则不显示
            if (!item.desc.isNullOrEmpty()) {
                binding.tvPublishDesc.visibility = View.VISIBLE
                binding.tvPublishDesc.text = item.desc
            } else {
                binding.tvPublishDesc.visibility = View.GONE
            }
        } else {
            binding.tvPublishDesc.visibility = View.GONE
        }

        // A null list and an empty list both hide the image, the count badge and the play icon.
        val images: ArrayList<String?>? = item.images
        if (images != null) {
            if (images.size > 0) {
                binding.tvPublishImg.visibility = View.VISIBLE
                // The trailing lambda receives the loaded bitmap, which may be null, and does the
                // sizing, the badge and the play-icon work.
                binding.tvPublishImg.setNetImage(
                    images[0],
                    R.drawable.placeholder_icon_post,
                    0,
                    0,
                    false
                ) { resource, _ ->
                    binding.tvPublishImg.post {
                        // Posted to the image view so the layout change runs later on the UI
                        // thread. A null bitmap counts as 0 by 0, and it and a square image both
                        // take the portrait branch.
                        var constraintUtil = ConstraintLayoutHelper(binding.rootView).getBuilder()
                        var x = resource?.width ?: 0
                        var y = resource?.height ?: 0
                        var oldLayout: ViewGroup.LayoutParams =
                            binding.tvPublishImg.layoutParams
                        //宽高比例固定为两种：横图和竖图
                        if (x > y) {//宽>高
                            "1.7783505154639174".let { constraintUtil.setDimensionRatio2(R.id.tvPublishImg, it).apply()
                                // -1 is MATCH_PARENT, so landscape images fill the row width at
                                // the fixed landscape ratio.
                                oldLayout.width = -1
                            }
                        } else {
                            //0.75（3:4）
                            "0.75".let { constraintUtil.setDimensionRatio2(R.id.tvPublishImg, it).apply()
                                // Portrait width is 0.63 of the screen width less 30dp: a 1080 px
                                // screen at density 3 gives (1080 - 90) * 0.63 = 623.7, truncated
                                // to 623 px.
                                oldLayout.width = ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f))*0.63).toInt();
                            }
                        }

                        binding.tvPublishImg.setLayoutParams(oldLayout)
                        binding.tvPublishImg.setImageBitmap(resource)
                    }

                    // The badge shows the total count, so three images give "+3". This runs inside
                    // the load callback, so the badge and the play icon (content_type 6 only)
                    // change only when that callback fires.
                    if (images.size > 1) {
                        binding.tvPublishImgTotal.setText("+" + images.size)
                        binding.tvPublishImgTotal.visibility = View.VISIBLE
                    } else {
                        binding.tvPublishImgTotal.visibility = View.GONE
                    }
                    binding.ivVideoStart.visibility =
                        if (item.content_type == 6) View.VISIBLE else View.GONE
                }
            } else {
                binding.tvPublishImg.visibility = View.GONE
                binding.tvPublishImgTotal.visibility = View.GONE
                binding.ivVideoStart.visibility = View.GONE
            }
        } else {
            binding.tvPublishImg.visibility = View.GONE
            binding.tvPublishImgTotal.visibility = View.GONE
            binding.ivVideoStart.visibility = View.GONE
        }

        if (!item.column_name.isNullOrBlank()) {
            binding.tvCategory.visibility = View.VISIBLE
            binding.tvCategory.text = item.column_name
        } else {
            // INVISIBLE rather than GONE keeps the category's space in the row when column_name is
            // null or blank.
            binding.tvCategory.visibility = View.INVISIBLE
        }

        binding.tvLook.text = item.view_num.toString()
        binding.tvComment.text = item.ping_num.toString()
        binding.tvLike.text = item.like_num.toString()

        // The like icon and the text colour both follow is_like: icon_home_like with color_FF574C
        // when it is set, and the no-like icon with color_B2B7BD otherwise.
        var drawable: Drawable? = ContextCompat.getDrawable(
            context,
            if (YesOrNo.bool(item.is_like)) R.drawable.icon_home_like else R.drawable.icon_home_no_like
        );
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon has no size.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        }

        binding.tvLike.setCompoundDrawables(drawable, null, null, null)//给左边添加一个图片
        binding.tvLike.setTextColor(
            Abase.getColor(
                if (YesOrNo.bool(item.is_like)) {
                    R.color.color_FF574C
                } else R.color.color_B2B7BD
            )
        )

        // The button is hidden when UserInfoManager.isMe matches the author's uid, and its
        // background follows is_follow either way.
        binding.btAddFollow.visibility =
            if (UserInfoManager.isMe(item.user_info?.uid)) View.GONE else View.VISIBLE
        if (YesOrNo.bool(item.is_follow)) {//已关注
            binding.btAddFollow.setBackgroundResource(R.drawable.icon_home_follow)
        } else {//未关注
            binding.btAddFollow.setBackgroundResource(R.drawable.icon_home_add_follow)
        }
        //showType为1时不显示更多操作
        binding.btMore.visibility = if (showType == 1) View.GONE else View.VISIBLE
    }

    /**
     * 刷新全部数据
     */
    fun notifyAllData() {
        notifyDataSetChanged()
    }

    /**
     * Removes the entry from the backing list and redraws the whole list. A position outside the
     * list makes removeAt throw IndexOutOfBoundsException.
     */
    fun deletePosition(position: Int) {
        data.removeAt(position)
        notifyAllData()
    }
}
