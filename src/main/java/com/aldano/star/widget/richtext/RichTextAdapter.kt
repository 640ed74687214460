/*
 * Renders a rich-text article in a RecyclerView, turning a list of multi-type entities into styled
 * text blocks, images, embedded video players and game cards. The constructor maps item type
 * numbers to layouts, and onCreateDefViewHolder swaps in a video-specific holder for type 4.
 * convert then dispatches each row to a bind method, but only when the entity's class matches the
 * view type. The adapter holds state set from outside: the full image URL list used for previews,
 * and one video helper and option builder reused for every video row, so these setters should run
 * before rows are bound. Bind methods write back into entities (measured image size, last video
 * position) so that later rebinds reuse those values.
 */
package com.aldano.star.widget.richtext

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.widget.view.widget.RoundTextView
import com.aldano.star.R
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.video.DetailVideoHelper
import com.aldano.star.video.DetailVideoPlayer

import app.common.DisplayFormatter
import app.common.ImagePreviewHelper
import app.common.ViewSizeHelper
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadWithOptions

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.bumptech.glide.Glide

import richtext.RichTextGameEntity
import richtext.RichTextImageEntity
import richtext.RichTextInfoEntity
import richtext.RichTextVideoEntity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 富文本适配器
 */

class RichTextAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    /**
     * The whole list is handed to the image previewer together with each image's imageIndex, so
     * the indexes must follow this list's order.
     */
    private var imageUrls: List<String>? = null
    /**
     * Both video fields must be set for video rows to bind; if either is null, bindVideoItem
     * leaves the player untouched.
     */
    private var videoHelper: DetailVideoHelper? = null
    private var videoConfig: GSYVideoOptionBuilder? = null

    /**
     * Type 7 has a layout but no branch in convert, so its row is shown exactly as inflated.
     */
    init {
        addItemType(6, R.layout.item_rich_text_info)
        addItemType(7, R.layout.item_rich_text_line)
        addItemType(2, R.layout.item_rich_text_image)
        addItemType(4, R.layout.item_rich_text_video)
        addItemType(3, R.layout.item_rich_text_game)
    }

    /**
     * Type 4 gets RichTextVideoViewHolder so the player view is looked up once per holder; convert
     * checks for this class before binding video, so a plain holder for type 4 would never be
     * bound.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 4) {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_rich_text_video, parent, false)
            return RichTextVideoViewHolder(inflate)
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }

    inner class RichTextVideoViewHolder(view: View) : BaseViewHolder(view) {
        var player: DetailVideoPlayer? = null
        var videoConfig: GSYVideoOptionBuilder? = GSYVideoOptionBuilder()
        init {
            player = view.findViewById(R.id.videoRichText)
        }
    }

    fun setImageUrls(list: List<String>?) {
        this.imageUrls = list
    }

    fun setVideoComponents(helper: DetailVideoHelper?, config: GSYVideoOptionBuilder?) {
        this.videoHelper = helper
        this.videoConfig = config
    }

    /**
     * Each branch checks the entity class as well as the view type, and a mismatched pair is
     * skipped without binding anything.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            2 -> {
                if (item is RichTextImageEntity) {
                    bindImageItem(holder, item)
                }
            }

            3 -> {
                if (item is RichTextGameEntity) {
                    bindGameItem(holder, item)
                }
            }

            4 -> {
                if (holder is RichTextVideoViewHolder && item is RichTextVideoEntity) {
                    bindVideoItem(holder, item)
                }
            }

            6 -> {
                if (item is RichTextInfoEntity) {
                    bindRichTextInfo(holder, item)
                }
            }
            else -> {
            }
        }
    }


    /**
     * 绑定游戏项数据
     * @param holder 视图持有者
     * @param item 游戏项实体
     */
    private fun bindGameItem(holder: BaseViewHolder, item: RichTextGameEntity) {
        val ivGameLogo = holder.getView<ImageView>(R.id.ivGameLogo)
        val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
        val tvGameName = holder.getView<TextView>(R.id.tvGameName)
        val tvGameInfo = holder.getView<TextView>(R.id.tvGameInfo)
        val viewBackground = holder.getView<RoundTextView>(R.id.viewBackground)
        ivGameLogo.loadWithOptions(item.gameIcon, R.drawable.placeholder_icon_head)
        ivDelete.visibility = View.GONE
        tvGameName.text = item.gameName
        tvGameInfo.text = item.gameLabel
        // Only values containing '#' are parsed. Others, and values that fail to parse, use the
        // fixed fallback color.
        if (item.backgroundColor.contains("#")){
            viewBackground.setBackgroundColor(
                try {
                    Color.parseColor(item.backgroundColor)
                } catch (e: IllegalArgumentException) {
                    AppContext.getColor(R.color.color_606770)
                }
            )
        }else {
            viewBackground.setBackgroundColor(AppContext.getColor(R.color.color_606770))
        }
        // A throttled click opens the game detail screen for this entity's gid.
        viewBackground.setThrottledClickListener {
            GameDetailActivity.start(context, item.gid)
        }
    }

    /**
     * 视频播放进度更新回调
     * @param entity 视频富文本实体
     * @param currentPosition 当前播放位置
     */
    private fun onVideoProgress(entity: RichTextVideoEntity, progress: Int, secProgress: Int, currentPosition: Int,
                                duration: Int) {
        // 更新当前播放位置
        entity.curPosition = currentPosition.toLong()
    }

    /**
     * The adapter-wide videoConfig is mutated for each row, so the URL and seek position must be
     * set before helper.bind applies them. The seek comes from curPosition, which the progress
     * listener below keeps updating, so a row that scrolls back into view starts near where it
     * stopped.
     */
    private fun bindVideoItem(holder: RichTextVideoViewHolder, item: RichTextVideoEntity) {
        val player = holder.player ?: return

        // 绑定视频数据
        videoHelper?.let { helper ->
            videoConfig?.let { config ->
                // 设置视频地址与起播位置
                config.setUrl(item.videoPath)
                config.setSeekOnStart(item.curPosition)

                // 应用视频配置到播放器
                helper.bind(player, config)

                player.loadCoverImage( item.coverPath, R.drawable.placeholder_icon_post1)
                // 设置分享点击回调
                player.setOnShareClickCallback { }

                // 设置进度监听器
                player.setGSYVideoProgressListener { progress, secProgress, curPosition, duration ->
                    onVideoProgress(item,progress, secProgress, curPosition, duration)
                }
            }
        }
    }


    /**
     * 绑定富文本信息项数据
     * @param holder 视图持有者
     * @param item 富文本信息实体
     */
    private fun bindRichTextInfo(holder: BaseViewHolder, item: RichTextInfoEntity) {
        val tvRichTextInfo = holder.getView<TextView>(R.id.tvRichTextInfo)

        // 构建富文本内容
        val spannableStringBuilder = buildSpannable(item)
        tvRichTextInfo.text = spannableStringBuilder

        // 设置链接点击处理（如果文本中包含链接）
        tvRichTextInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 构建富文本 SpannableString
     * @param item 富文本信息实体
     * @return 处理后的富文本
     */
    private fun buildSpannable(item: RichTextInfoEntity): SpannableStringBuilder {
        // Each text piece is appended in order and styled only over its own range, so one piece's
        // flags never carry over to another.
        val result = SpannableStringBuilder()

        item.textList.forEach { textItem ->
            // 追加文本，样式作用于刚追加的区间
            result.append(textItem.text)
            // After appending, the new piece occupies the last text.length characters; for
            // example, with "Hello" already present, appending "World" gives length 10, so start
            // is 5 and end is 10.
            val start = result.length - textItem.text.length
            val end = result.length

            // 设置下划线样式
            if (BooleanConverter.parseBoolean(textItem.underline)) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing over text appended by
                // later pieces.
                result.setSpan(
                    UnderlineSpan(),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // 设置斜体样式
            if (BooleanConverter.parseBoolean(textItem.italic)) {
                result.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // 设置加粗样式
            if (BooleanConverter.parseBoolean(textItem.bold)) {
                result.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 设置颜色
            if (textItem.color.contains("#") && (textItem.color.length == 7 || textItem.color.length == 9)) {
                result.setSpan(
                    ForegroundColorSpan(Color.parseColor(textItem.color)),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 设置字号
            if (textItem.size > 0) {
                result.setSpan(
                    AbsoluteSizeSpan(textItem.size, true),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 设置链接
            if (textItem.isLink) {
                result.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                result.setSpan(
                    ForegroundColorSpan(AppContext.getColor(R.color.color_15C5CD)),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 设置点击事件
                result.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 处理链接点击
                        DisplayFormatter.openUrl(context,textItem.link)
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return result
    }

    /**
     * 绑定图片项数据
     * @param holder 视图持有者
     * @param item 图片项实体
     */
    private fun bindImageItem(holder: BaseViewHolder, item: RichTextImageEntity) {
        val ivThumb = holder.getView<ImageView>(R.id.ivThumb)
        val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
        ivDelete.visibility = View.GONE // 隐藏删除按钮
        // 根据图片宽高设置ImageView尺寸
        if (item.imageWidth != 0 && item.imageHeight != 0) {
            resizeImage(ivThumb, item)
            ivThumb.loadWithOptions(item.imageUrl, R.drawable.placeholder_icon_post1)
        } else {
            // Until the bitmap arrives, the view is a square as wide as the content area, which is
            // the screen width minus 30dp.
            val screenWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f) // 减去左右边距
            ViewSizeHelper.setViewSize(ivThumb,screenWidth,screenWidth)
            // Int.MIN_VALUE is Glide's original-size value, so the decoded bitmap keeps its source
            // dimensions and they can be stored on the entity.
            Glide.with(context).asBitmap().override(Int.MIN_VALUE,Int.MIN_VALUE).load(item.imageUrl)
                .placeholder(R.drawable.placeholder_icon_post1)
                .error(R.drawable.placeholder_icon_post1)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {

                        // Returning false lets Glide go on to show the error drawable.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Storing the measured size on the entity makes the next bind of this item
                        // take the known-size branch. A null bitmap falls back to 100 by 100.
                        // Returning false below lets Glide still set the bitmap into ivThumb.
                        item.imageWidth = resource?.width ?: 100
                        item.imageHeight = resource?.height ?: 100
                        resizeImage(ivThumb, item)
                        return false
                    }

                })
                .into(ivThumb)
        }

        // 设置点击事件查看大图
        ivThumb.setThrottledClickListener {
            // Opens the preview over the adapter's full URL list, starting at this image's
            // position; the list is passed as stored, even when it is null.
            ImagePreviewHelper.previewImages(context, imageUrls, item.imageIndex)
        }
    }


    /**
     * Fits the view to the image while keeping its aspect ratio, scaling down only. With a max
     * width of 1000 px, a 2000x1500 image gets 1000x750, while a 600x400 image stays 600x400. Both
     * callers pass a non-zero imageWidth, which the division relies on.
     */
    private fun resizeImage(ivThumb: ImageView, item: RichTextImageEntity) {
        val maxWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f) // 减去左右边距
        if (item.imageWidth >= maxWidth) {
            val ratio = maxWidth.toFloat() / item.imageWidth
            val scaledHeight = (item.imageHeight * ratio)
            ViewSizeHelper.setViewSize(ivThumb,maxWidth,scaledHeight.toInt())
        } else {
            // 原图尺寸小于屏幕宽度，使用原图尺寸
            val maxWidth = item.imageWidth
            val ratio = maxWidth.toFloat() / item.imageWidth
            val scaledHeight = (item.imageHeight * ratio)
            ViewSizeHelper.setViewSize(ivThumb,maxWidth,scaledHeight.toInt())
        }
    }

}
