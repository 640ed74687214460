/*
 * Binds a horizontal banner of image rows and video rows, sizes each row from four size fields,
 * and for cover type 0 takes a dark muted color from the loaded bitmap and reports it with the row
 * position. View types 2 and 3 both use the image layout but differ in side margins and in which
 * size pair they apply. Type 1 uses a custom holder that exposes the player view. The owner
 * supplies sizes, the preview URL list and the player helper and config. Without the helper and
 * config, video rows are sized but never bound to playback. Image taps preview imageUrls at the
 * index that imageIndexAt derives from the row position.
 */
package com.aldano.star.main.game.detail.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.palette.graphics.Palette
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.video.DetailVideoHelper
import com.aldano.star.video.DetailVideoPlayer
import app.common.ImagePreviewHelper
import app.common.ViewSizeHelper
import app.common.setThrottledClickListener
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.game.feed.ImageBannerItem
import app.game.feed.VideoBannerItem
import app.image2.AppContext
import app.image2.loadWithOptions
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class GameBannerAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    private var onItemSelected: ((Int, Int) -> Unit)? = null
    private var onShareClick: (() -> Unit)? = null
    /**
     * Preview list that imageIndexAt indexes into, so it must hold only the image items' URLs, in
     * the same order as those items appear in data.
     */
    private var imageUrls: List<String>? = null
    private var videoHelper: DetailVideoHelper? = null
    /**
     * One builder shared by all video rows; each bindVideo overwrites its url and seekOnStart
     * before binding.
     */
    private var videoConfig: GSYVideoOptionBuilder? = null

    // 顶部图片大小
    var horizontalSize = 100
    /**
     * horizontalSize and verticalSize size type 2 image rows and portrait videos; horizontalSize2
     * and verticalSize2 size type 3 image rows and landscape videos; setSizes replaces all four.
     */
    var horizontalSize2 = 100
    var verticalSize = 100
    var verticalSize2 = 100

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only type 1 gets the custom holder so that bindVideo can reach the player; other types
        // fall back to the base adapter, which inflates the layout registered for them in init.
        if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_game_banner_video, parent, false)
            return BannerVideoViewHolder(view)
        }

        return super.onCreateDefViewHolder(parent, viewType)
    }

    inner class BannerVideoViewHolder(view: View) : BaseViewHolder(view) {
        var player: DetailVideoPlayer?=view.findViewById(R.id.videoGameBanner)
        var videoConfig: GSYVideoOptionBuilder?= GSYVideoOptionBuilder()
    }

    init {
        // Types 2 and 3 share one layout; the difference between them is applied in convert
        // through margins and sizes.
        addItemType(2, R.layout.item_game_banner_image)
        addItemType(3, R.layout.item_game_banner_image)
        addItemType(1, R.layout.item_game_banner_video)
    }

    fun setPlayerHelper(helper: DetailVideoHelper?, config: GSYVideoOptionBuilder?) {
        videoHelper = helper
        videoConfig = config
    }

    fun setOnItemSelected(callback: ((Int, Int) -> Unit)?) {
        onItemSelected = callback
    }

    fun setImageUrls(urls: List<String>?) {
        imageUrls = urls
    }

    fun setOnShareClick(callback: (() -> Unit)?) {
        onShareClick = callback
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            // Each branch type-checks the item, so an item whose class does not match its view
            // type is left unbound.
            2 -> if (item is ImageBannerItem) bindImageWithMargin(holder, item)
            3 -> if (item is ImageBannerItem) bindImageNoMargin(holder, item)
            1 -> {
                if (item is VideoBannerItem && holder is BannerVideoViewHolder) bindVideo(holder, item)
            }
        }
    }

    /**
     * Sets the loaded bitmap, derives a color, stores it on the item and reports (position, color)
     * through onItemSelected; the position is the one read at bind time and captured by this
     * callback.
     */
    private fun loadCover(view: ImageView, url: String?, item: MultiItemEntity?, position: Int) {
        view.loadWithOptions(url, R.drawable.placeholder_icon_post, callback = { bitmap, _ ->
            view.setImageBitmap(bitmap)
            var color: Int
            if (bitmap != null) {
                // Palette returns the gray fallback resource when the bitmap has no dark muted
                // swatch; a null bitmap skips Palette and uses the same fallback.
                color = Palette.from(bitmap).generate().getDarkMutedColor(AppContext.getColor(R.color.color_606770))
            } else {
                color = AppContext.getColor(R.color.color_606770)
            }
            if (item is ImageBannerItem) {
                item.setThemeColor(color)
                onItemSelected?.invoke(position, color)
            } else if (item is VideoBannerItem) {
                item.setThemeColor(color)
                onItemSelected?.invoke(position, color)
            }
        })
    }

    private fun bindImageWithMargin(holder: BaseViewHolder, item: ImageBannerItem) {
        val container = holder.getView<View>(R.id.gameBannerLayout);
        var params = container.layoutParams
        if (params is MarginLayoutParams) {
            // Type 2 rows get 8dp side margins; bindImageNoMargin sets zero margins for type 3.
            params.setMargins(ConvertUtils.dp2px(8f), 0, ConvertUtils.dp2px(8f), 0);
        }

        ViewSizeHelper.setViewSize(container, horizontalSize, verticalSize);

        val imageView: ImageView = holder.getView(R.id.ivThumb);
        // A nonzero cover type loads without color extraction, so no color is reported for that
        // row.
        if (item.getCoverType() != 0) {
            imageView.loadWithOptions(item.getUrl());
        } else {
            loadCover(imageView, item.getUrl(), item, holder.getBindingAdapterPosition());
        }

        imageView.setThrottledClickListener {
            // An unset or empty preview list makes the tap do nothing.
            if (imageUrls == null || imageUrls!!.isEmpty()) return@setThrottledClickListener;
            // imageUrls holds only image items, so the index counts the image items ahead of
            // this row.
            ImagePreviewHelper.previewImages(context, imageUrls!!, imageIndexAt(holder.getBindingAdapterPosition()));
        };
    }

    private fun bindImageNoMargin(holder: BaseViewHolder, item: ImageBannerItem) {
        val container: View = holder.getView<View>(R.id.gameBannerLayout);
        val params = container.getLayoutParams();
        if (params is MarginLayoutParams) {
            params.setMargins(0, 0, 0, 0);
        }

        ViewSizeHelper.setViewSize(container, horizontalSize2, verticalSize2);

        val imageView: ImageView = holder.getView<ImageView>(R.id.ivThumb);
        if (item.getCoverType() != 0) {
            imageView.loadWithOptions(item.getUrl());
        } else {
            loadCover(imageView, item.getUrl(), item, holder.getBindingAdapterPosition());
        }

        imageView.setThrottledClickListener {
            if (imageUrls == null || imageUrls!!.isEmpty()) return@setThrottledClickListener;
            // Same index as the margin variant: the count of image items ahead of this row.
            val index = imageIndexAt(holder.getBindingAdapterPosition());
            ImagePreviewHelper.previewImages(context, imageUrls!!, index);
        };
    }

    private fun bindVideo(holder: BannerVideoViewHolder, item: VideoBannerItem) {
        // Without a player view there is nothing to size or bind.
        val player = holder.player ?: return
        // Wider than tall counts as landscape and uses the second size pair, for example
        // 1920x1080. Equal sides fall to the portrait branch.
        if (item.width > item.height) {
            // 横屏视频
            ViewSizeHelper.setViewSize(player, horizontalSize2, verticalSize2)
        } else {
            // 竖屏视频
            ViewSizeHelper.setViewSize(player, horizontalSize, verticalSize)
        }
        // With no helper or config the method returns after sizing, so no cover, share callback or
        // progress listener is set.
        val helper = videoHelper ?: return
        val config = videoConfig ?: return
        // url and seekOnStart must be written before helper.bind reads the shared builder.
        config.url = item.url
        config.seekOnStart = item.getSeekOnStart()
        helper.bind(player, config)

        // 加载封面图
        val cover = player.getCoverImageView()
        if (cover != null) {
            // A nonzero cover type uses a different placeholder and skips color extraction.
            if (item.getCoverType() != 0)
            cover.loadWithOptions(item.coverUrl, R.drawable.placeholder_icon_post1)
            else loadCover(cover, item.coverUrl, item,holder.bindingAdapterPosition)
        }

        player.setOnShareClickCallback {
            onShareClick?.invoke()
        }

        // Each progress tick stores the position in both fields of the item.
        player.setGSYVideoProgressListener { _, _, currentPosition, _ ->
            item.setCurrentPosition(currentPosition.toLong())
            item.setPlayedTime(currentPosition.toLong())
        }
    }

    /**
     * Converts the adapter position to a data index by removing header rows, then counts the image
     * items before that index. Example: data [video, image, image] with no header; tapping
     * position 2 counts one image at index 1, so the preview opens the second URL.
     */
    private fun imageIndexAt(position: Int): Int {
        val dataPosition = position - headerLayoutCount
        return data.indices.count { it < dataPosition && data[it] is ImageBannerItem }
    }

    /**
     * Argument order is the first pair, then the second pair.
     */
    fun setSizes(hSize: Int, vSize: Int, hSize2: Int, vSize2: Int) {
        horizontalSize = hSize
        verticalSize = vSize
        horizontalSize2 = hSize2
        verticalSize2 = vSize2
    }
}
