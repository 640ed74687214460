/*
 * Binds forum post items into three row layouts of a BaseMultiItemQuickAdapter. Type 1 shows an
 * image grid, type 2 an embedded GSY video player, and type 4 a single cover thumbnail with an
 * image count. convert dispatches on the view type, and every branch first calls the overridable
 * bindHeader and bindTopicsAndActions before filling its media area. Taps on the image grid and on
 * the video player are reported as data indexes through the callback given to setClickCallback.
 * Type 4 thumbnails go through loadThumbnail, which sizes the view from the item's stored
 * dimensions or downloads the bitmap first and saves its size on the item.
 */
package com.aldano.star.main.forum

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.ClickUtils
import app.common.ImagePreviewHelper
import app.common.SpanTextBuilder
import app.common.TextEllipsizer
import app.common.ViewSizeHelper
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadWithOptions
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.bean.TopicBean
import com.aldano.star.main.forum.child.image.ImageRecyclerView
import com.aldano.star.main.forum.child.list.VideoViewHolder
import com.aldano.star.main.forum.column.ColumnActivity
import com.aldano.star.main.forum.topic.TopicActivity
import com.aldano.star.widget.CustomFlexboxLayoutManager
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import videoconfig.VideoConfigProvider

/**
 * 帖子列表适配器
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BasePostAdapter<T : MultiItemEntity> : BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    /**
     * When true, titles and descriptions are parsed with Html.fromHtml. Otherwise the title is set
     * as plain text and the description is ellipsized to fit the row width.
     */
    var useHtml = false
    /**
     * Receives the tapped item's index in data, not its adapter position. It stays null until
     * setClickCallback is called, and taps do nothing while it is null.
     */
    private var clickCallback: ((Int) -> Unit)? = null

    /**
     * Row content width in pixels: the screen width minus 30dp. It is computed on first use and
     * reused by setImageSize for every row.
     */
    private val maxImageWidth: Int by lazy {
        (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f))
    }

    /**
     * Maps item types 1, 2 and 4 to their layouts. Items of any other type have no registered
     * layout. A show type of 1 hides the more button in bindHeader.
     */
    constructor(m_ShowType: Int = 0) {
        this.m_ShowType = m_ShowType
        addItemType(1, R.layout.item_home_list)
        addItemType(2, R.layout.item_home_video)
        addItemType(4, R.layout.item_post_image_one)
    }

    /**
     * Only PostItemEntity items are bound; any other entity leaves the recycled row showing its
     * previous content.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        if (item !is PostItemEntity) return
        var mItem: PostItemEntity = item
        when (holder.itemViewType) {
            1 -> {
                bindHeader(holder, mItem)
                bindTopicsAndActions(holder, mItem)
                // Image posts (contentType 1) use their full image list. Every other post shows
                // its cover as a one-element list.
                val images = if (mItem.contentType == 1) mItem.images else listOf(mItem.coverUrl)
                val layoutContent = holder.getView<View>(R.id.layoutContent)
                val images2 = holder.getView<ImageRecyclerView>(R.id.rvImage)

                // An empty list hides the whole media area, so a recycled row does not keep the
                // previous post's images.
                if (images.isEmpty()) {
                    layoutContent.visibility = View.GONE
                } else {
                    layoutContent.visibility = View.VISIBLE
                    images2.setImages(
                        images, mItem.imageWidth, mItem.imageHeight, 6
                    )
                    // Subtracting headerLayoutCount turns the adapter position into a data index.
                    // For example, with one header and adapter position 3, the callback receives
                    // 2.
                    ClickUtils.setSafeClickListener(
                        images2
                    ) { _ ->
                        clickCallback?.invoke(holder.bindingAdapterPosition - headerLayoutCount)
                    }
                }
            }
            2 -> {
                bindHeader(holder, mItem)
                bindTopicsAndActions(holder, mItem)

                // The holder is a VideoViewHolder only because onCreateDefViewHolder creates one
                // for type 2.
                if (holder is VideoViewHolder) {
                    val pl = (holder as VideoViewHolder).player
                    val p = (holder as VideoViewHolder).helper
                    val videoUrl = mItem.videoUrl ?: ""
                    setupVideoPlayer(pl, p, videoUrl)

                    holder.player?.loadCoverImage(
                        mItem.coverUrl, R.drawable.placeholder_icon_post1
                    )
                    holder.player?.setOnClickCallback {
                        clickCallback?.invoke(holder.bindingAdapterPosition - headerLayoutCount)
                    }
                    // Saves the playback position on the item itself, so it stays with that post
                    // after the row is recycled.
                    holder.player?.setGSYVideoProgressListener { _, _, currentPosition, _ ->
                        mItem.playerPosition = currentPosition.toLong()
                    }
                }
            }
            4 -> {
                bindHeader(holder, mItem)
                bindTopicsAndActions(holder, mItem)
                val mLayoutContent = holder.getView<View>(R.id.layoutContent)
                val mIvThumb = holder.getView<ImageView>(R.id.ivThumb)
                val mLayoutImageTotal = holder.getView<View>(R.id.layoutImageTotal) as LinearLayout
                val mTvImageTotal = holder.getView<View>(R.id.tvImageTotal) as TextView

                // A post without a cover hides the media area entirely, even when its images list
                // is not empty.
                if (mItem.coverUrl.isEmpty()) {
                    mLayoutContent.visibility = View.GONE
                } else {
                    mLayoutContent.visibility = View.VISIBLE

                    loadThumbnail(mItem, mIvThumb)

                    val imageList = ArrayList<String>()
                    // The count badge appears whenever the image count is not exactly one, and
                    // that includes zero images.
                    if (1 != mItem.images.size) {
                        mLayoutImageTotal.visibility = View.VISIBLE
                        mTvImageTotal.text = mItem.images.size.toString()
                    } else {
                        mLayoutImageTotal.visibility = View.GONE
                        val imageLink = mItem.coverUrl
                        imageList.add(imageLink)
                    }

                    // Tapping opens a preview of all of the post's images rather than calling
                    // clickCallback.
                    mIvThumb.setThrottledClickListener {
                        ImagePreviewHelper.previewImages(
                            context, mItem.images
                        )
                    }
                }
            }
        }
    }

    /**
     * position is an index into data, so header rows must not be counted. The whole list is then
     * redrawn rather than animating the single removal.
     */
    fun removeItem(position: Int) {
        data.removeAt(position)
        refreshData()
    }

    // 视频播放器配置
    fun setupVideoPlayer(mp: GSYBaseVideoPlayer?, p: GSYVideoOptionBuilder?, url: String) {
        // Nothing is configured unless both the player and the option builder exist. The builder
        // is applied to the player with the given URL as the last step.
        if (mp != null && p != null) {
            p.setIsTouchWiget(true).setRotateViewAuto(false).setOnlyRotateLand(true)
                .setRotateWithSystem(false).setLockLand(false).setAutoFullWithSize(false)
                .setShowFullAnimation(false).setNeedLockFull(true).setCacheWithPlay(true)
                .setNeedShowWifiTip(VideoConfigProvider.needShowWifiTip()).setIsTouchWigetFull(false).setUrl(url)
                .build(mp)
        }
    }

    // 加载缩略图
    fun loadThumbnail(mItem: PostItemEntity, iv: ImageView) {
        // Zero dimensions mean the size is unknown. The bitmap is then fetched first so
        // ImageTarget can measure it, store it on the item and size the view.
        if (mItem.imageWidth == 0 || mItem.imageHeight == 0) {
            val target: CustomViewTarget<ImageView, Bitmap> = ImageTarget(iv, mItem, this)
            Glide.with(context).asBitmap().placeholder(R.drawable.placeholder_icon_post1)
                .error(R.drawable.placeholder_icon_post1)
                .load(
                    mItem.coverUrl
                ).into(target)
        } else {
            // With known dimensions the view is sized before loading, so the row height does not
            // jump when the image arrives.
            setImageSize(iv, mItem)
            iv.loadWithOptions(
                mItem.coverUrl, R.drawable.placeholder_icon_post1
            )
        }
    }

    /**
     * Square images take the landscape branch. Callers must make sure imageWidth is not zero,
     * because both branches divide by it.
     */
    fun setImageSize(iv: ImageView, mItem: PostItemEntity) {
        if (mItem.imageWidth >= mItem.imageHeight) {
            // 横幅
            var width = maxImageWidth
            // Scales the height to the full width. For example, with maxImageWidth 1000, an
            // 800x400 image gets a 1000x500 view.
            val height = mItem.imageHeight * width * 1f / mItem.imageWidth
            ViewSizeHelper.setViewSize(iv, width, height.toInt())
        } else {
            // 竖幅
            var width = maxImageWidth * 0.63
            // Portrait images start at 63% of the row width. For example, with maxImageWidth 1000,
            // a 600x1200 image starts at 630 wide and 1260 tall.
            var height = width * mItem.imageHeight * 1f / mItem.imageWidth
            val maxHeight = ConvertUtils.dp2px(250f).toDouble()
            // Too-tall images are capped and their width is scaled down. With a 750px cap, the
            // 630x1260 example becomes 375x750.
            if (height > maxHeight) {
                height = maxHeight
                width = height * mItem.imageWidth / mItem.imageHeight
            }
            ViewSizeHelper.setViewSize(iv, width.toInt(), height.toInt())
        }
    }

    // 图片加载Target封装
    private class ImageTarget(
        private val iv: ImageView, private val mItem: PostItemEntity, private val adapter: BasePostAdapter<*>
    ) : CustomViewTarget<ImageView, Bitmap>(iv) {

        /**
         * Writes the decoded size back to the item, so later binds of the same item take the
         * known-size path in loadThumbnail.
         */
        override fun onResourceReady(
            resource: Bitmap, transition: Transition<in Bitmap>?
        ) {
            // Non-positive sizes fall back to 100x50, so setImageSize never divides by zero.
            mItem.imageWidth = if (resource.width > 0) resource.width else 100
            mItem.imageHeight = if (resource.height > 0) resource.height else 50
            adapter.setImageSize(iv, mItem)
            iv.setImageBitmap(resource)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            iv.setImageDrawable(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            iv.setImageDrawable(errorDrawable)
        }
    }

    /**
     * Shows the post's topic tags in a flexbox list, marks the like state, and fills the comment
     * and like counts.
     */
    open fun bindTopicsAndActions(holder: BaseViewHolder, mItem: PostItemEntity) {
        // Tags流式布局
        val tvs = holder.getView<RecyclerView>(R.id.rvPostTags)
        val lp = holder.getView<AppCompatImageView>(R.id.ivLike)
        val lpNum = holder.getView<TextView>(R.id.tvComment)
        val plNum = holder.getView<TextView>(R.id.tvLike)

        val tags: List<TopicBean>? = mItem.tags
        if (tags == null || tags.isEmpty()) {
            tvs.visibility = View.GONE
        } else {
            tvs.visibility = View.VISIBLE

            // A new layout manager and tag adapter are attached on every bind, so the row never
            // keeps the tag list of a previous post.
            tvs.layoutManager = CustomFlexboxLayoutManager(context)
            val adapter = PostItemTopicAdapter()
            tvs.adapter = adapter
            adapter.setNewInstance(tags.toMutableList())
            // Tapping a tag looks up its TopicBean at that position and opens TopicActivity with
            // its id.
            adapter.setOnItemClickListener { adapter1, view, position ->
                //topic跳转
                val item = adapter.data[position] as TopicBean
                TopicActivity.start(context, item.id)
            }
        }
        // Switches both the like icon and the like count's text color between two resources, based
        // on the item's like flag.
        if (BooleanConverter.isIntegerTrue(mItem.isLike)) {
            lp.setImageResource(R.drawable.icon_post_detail_bottom_like)
            plNum.setTextColor(AppContext.getColor(R.color.color_15C5CD))
        } else {
            lp.setImageResource(R.drawable.icon_post_like)
            plNum.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
        }

        // The comment count goes into tvComment and the like count into tvLike.
        lpNum.text = mItem.commentNum.toString()
        plNum.text = mItem.likeNum.toString()
    }

    /**
     * Fills the avatar, nickname, time and column line, title, description, official badge and
     * more button. Each optional part is hidden when it has no data.
     */
    open fun bindHeader(holder: BaseViewHolder, mItem: PostItemEntity) {
        // 头部信息绑定
        val headerAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        val headOfficialLabel = holder.getView<ImageView>(R.id.ivOfficialLabel)
        val headerName = holder.getView<TextView>(R.id.tvNickName)
        val headerTime = holder.getView<TextView>(R.id.tvPublishTime)
        val headerMore = holder.getView<ImageView>(R.id.btMore)
        val tvPublishTitle = holder.getView<TextView>(R.id.tvPublishTitle)
        val tvPublishDesc = holder.getView<TextView>(R.id.tvPublishDesc)

        headerAvatar.loadWithOptions(
            mItem.avatar, R.drawable.placeholder_icon_head
        )
        headerName.text = mItem.nickname

        // 构建时间+栏目的文本
        val timeColumnText = SpanTextBuilder.buildTimeColumnText(
            mItem.time, mItem.columnName
        )

        // 设置文本
        headerTime.text = timeColumnText

        // 给栏目时间添加点击事件（跳转到栏目页面）
        headerTime.setThrottledClickListener {
            // Tapping the time and column line opens that post's column page with its id, name and
            // gid.
            ColumnActivity.launch(context, mItem.columnId, mItem.columnName,mItem.gid)
        }

        // 标题
        setTextOrHide(tvPublishTitle, mItem.title)

        val desc: String = mItem.desc
        // An empty description hides its view, so a recycled row does not show stale text.
        if (desc.length > 0) {
            tvPublishDesc.visibility = View.VISIBLE
            if (useHtml) {
                tvPublishDesc.setText(Html.fromHtml(desc))
            } else {
                // Uses the same width as maxImageWidth, so the text is cut to match the row's
                // content width.
                val maxWidth: Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)
                TextEllipsizer.ellipsizeText(tvPublishDesc, desc, maxWidth)
            }
        } else {
            tvPublishDesc.visibility = View.GONE
        }

        if (BooleanConverter.parseBoolean(mItem.isOfficial)) {
            headOfficialLabel.visibility = View.VISIBLE
        } else {
            headOfficialLabel.visibility = View.GONE
        }

        // A show type of 1, set in the constructor, hides the more button on every row.
        if (m_ShowType == 1) {
            headerMore.visibility = View.GONE
        } else {
            headerMore.visibility = View.VISIBLE
        }

    }

    /**
     * A null or empty text hides the view. Otherwise the view is shown and the text goes through
     * setTextMaybeHtml.
     */
    private fun setTextOrHide(
        tv: TextView, text: String?
    ) {
        if (text == null || text.isEmpty()) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            setTextMaybeHtml(tv, text)
        }
    }

    /**
     * Follows useHtml at bind time, so changing useHtml only affects rows bound after the change.
     */
    private fun setTextMaybeHtml(
        tv: TextView, text: String
    ) {
        if (useHtml) {
            tv.text = Html.fromHtml(text)
        } else {
            tv.text = text
        }
    }

    /**
     * Type 2 rows need a VideoViewHolder to reach the player and its option builder. All other
     * types use the default holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 2) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_home_video, parent, false)
            return VideoViewHolder(view)
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * Assigned once in the constructor and read by bindHeader.
     */
    val m_ShowType: Int
    fun refreshData() {
        this.notifyDataSetChanged()
    }

    /**
     * Passing null turns off reporting of image and video taps.
     */
    fun setClickCallback(callback: ((Int) -> Unit)?) {
        clickCallback = callback
    }
}
