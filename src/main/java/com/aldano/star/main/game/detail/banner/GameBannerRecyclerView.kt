/*
 * Horizontal banner list that snaps items to the start edge and treats the first item showing at
 * least snapItemWidth pixels as selected. On each change of selection it animates its own height
 * to topSize or bottomSize, pauses or starts the video player, and reports the position and item.
 * Sizes come from the screen width and are passed to the adapter. Colors reported by the adapter
 * are forwarded with a flag saying whether they came from the selected row. Touches always ask the
 * parent not to intercept, and detaching cancels and drops the height animator.
 */
package com.aldano.star.main.game.detail.banner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.star.video.DetailVideoPlayer
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.game.feed.ImageBannerItem
import app.game.feed.VideoBannerItem

class GameBannerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(
    context, attrs, defStyleAttr
) {
    val mAdapterBanner: GameBannerAdapter = GameBannerAdapter()
    /**
     * Read by the animator's update listener on every frame, so a reused animator picks up the
     * values most recently set by animateHeight.
     */
    private var startHeight = 0
    private var endHeight = 0

    var animator: ValueAnimator? = null
    /**
     * Position last reported through onPageSelect. It stays NO_POSITION until an item first
     * qualifies.
     */
    private var selectedPosition = NO_POSITION
    private var playingPosition = NO_POSITION
    /**
     * Player of the last selected video row, paused when an image row is selected. It becomes null
     * if that row's holder was not found.
     */
    private var currentPlayer: DetailVideoPlayer? = null

    //上、下大小
    var topSize = 100
    var bottomSize = 100
    private var snapItemWidth = 100

    private var onPageSelect: ((Int, MultiItemEntity?) -> Unit)? = null
    private var onGenerateColor: ((Int, Int, Boolean) -> Unit)? = null

    init {
        val gravitySnapHelper = GravitySnapHelper(Gravity.START)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.adapter = mAdapterBanner
        gravitySnapHelper.attachToRecyclerView(this)

        // Sizes are fixed during construction, before any data arrives through setNewInstance.
        initSizes()

        mAdapterBanner.setOnItemSelected { position, color ->
            // 根据当前选中位置决定展开状态
            val shouldExpand = position == selectedPosition
            onGenerateColor?.invoke(position, color, shouldExpand)
        }

        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll frame; onPageChanged returns early while the qualifying
                // position stays the same.
                onPageChanged()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Posted so that layout params from the parent exist; the list starts at the collapsed
        // bottomSize height.
        this.post(Runnable {
            val params: ViewGroup.LayoutParams = this@GameBannerRecyclerView.getLayoutParams()
            params.height = bottomSize
        })
    }

    /**
     * 查找当前可见宽度达到 snapItemWidth 的第一个 item
     */
    private fun findFullyVisiblePosition(recyclerView: RecyclerView?, itemCount: Int): Int {
        // Returns NO_POSITION for a null view, no items, a non-linear layout manager, an invalid
        // visible range, or when no visible item is wide enough.
        if (recyclerView == null || itemCount <= 0) return NO_POSITION

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()

            if (firstVisible < 0 || firstVisible >= itemCount ||
                lastVisible < 0 || lastVisible >= itemCount ||
                firstVisible > lastVisible
            ) {
                return NO_POSITION
            }

            // 遍历可见范围，找到可见宽度足够的
            for (i in firstVisible..lastVisible) {
                val viewHolder = recyclerView.findViewHolderForLayoutPosition(i)
                if (viewHolder == null) continue

                val view = viewHolder.itemView
                // 判断可见宽度
                val rect = Rect()
                // The local visible rect gives the on-screen part of the item in its own
                // coordinates. Example: on a 1080 px screen, snapItemWidth is 594, so an item
                // showing 600 px qualifies.
                view.getLocalVisibleRect(rect)
                val visibleWidth = rect.right - rect.left
                // Items are checked left to right and the first match wins, so when two items both
                // show enough, the leftmost is selected.
                if ((rect.right > -1 || rect.left > -1) && visibleWidth >= snapItemWidth) {
                    return i
                }
            }
        }

        return NO_POSITION
    }

    /**
     * 查找指定位置的视频 ViewHolder
     */
    private fun findBannerViewHolder(recyclerView: RecyclerView?, position: Int): GameBannerAdapter.BannerVideoViewHolder? {
        // If no holder is found by adapter position, it tries the view at that layout position. A
        // holder that is not a video holder yields null.
        var viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (viewHolder == null) {
            val layoutManager = recyclerView?.layoutManager
            val view = layoutManager?.findViewByPosition(position)
            viewHolder = if (view != null) recyclerView?.getChildViewHolder(view) else null
        }

        if (viewHolder is GameBannerAdapter.BannerVideoViewHolder) {
            return viewHolder
        }
        return null
    }

    private fun initSizes() {
        val screenWidth = ScreenUtils.getScreenWidth()

        // 滑动内容 宽
        val snapItemWidth = (screenWidth * 0.55f).toInt()
        this.snapItemWidth = snapItemWidth

        topSize = screenWidth
        bottomSize = (screenWidth * 0.53F).toInt()

        // With width 1080, type 2 image rows and portrait videos become 594×1080, matching the
        // expanded height. Type 3 rows and landscape videos become 1080×572, matching the
        // collapsed height.
        mAdapterBanner.setSizes(snapItemWidth, screenWidth, topSize, bottomSize)
    }

    private fun setExpanded(expanded: Boolean) {
        if (expanded) {
            // No animation starts when the measured height already equals the target.
            if (measuredHeight == topSize) return
            animateHeight(this, measuredHeight, topSize)
        } else {
            if (measuredHeight == bottomSize) return
            animateHeight(this, measuredHeight, bottomSize)
        }
    }

    /**
     * 执行高度动画
     */
    private fun startAnimation(view: View) {
        // While running, the animation keeps its progress but reads the new start and end heights
        // on its next frame.
        if (animator != null && animator!!.isRunning) {
            return
        }

        // A kept animator is restarted from 0, and its listener uses the current startHeight and
        // endHeight.
        if (animator != null) {
            animator!!.start()
            return
        }

        animator = ValueAnimator.ofFloat(0f, 1f)
        animator!!.setDuration(300)
        animator!!.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            // Example: start 572, end 1080, progress 0.5 gives 826.
            val height = (startHeight + (endHeight - startHeight) * value).toInt()

            val layoutParams = view.layoutParams
            layoutParams.height = height
            view.requestLayout()
        }
        animator!!.start()
    }

    /**
     * 上下滑动View
     * @param view 内容view
     * @param height1 开始高度
     * @param height2 结束高度
     */
    private fun animateHeight(view: View, height1: Int, height2: Int) {
        startHeight = height1
        endHeight = height2

        startAnimation(view)
    }

    /**
     * 滑动切换
     * */
    private fun onPageChanged() {
        // 根据当前位置判断是否需要展开
        val pos = findFullyVisiblePosition(this, mAdapterBanner.getItemCount())
        // A repeated position, including a repeated NO_POSITION, changes nothing.
        if (pos == selectedPosition) return

        // NO_POSITION fails this check, so height, player and selection stay as they were when no
        // item is wide enough.
        if (pos >= 0 && pos < mAdapterBanner.getItemCount()) {
            val item = mAdapterBanner.data[pos]

            if (item is ImageBannerItem) {
                // 根据图片类型决定是否展开
                if (item.itemType == 2) {
                    setExpanded(true)
                } else {
                    setExpanded(false)
                }
                // 图片可见时，视频需要暂停
                currentPlayer?.pauseIfPlaying()

                val count = mAdapterBanner.itemCount
                if (playingPosition >= 0 && playingPosition < count) {
                    playingPosition = NO_POSITION
                }
            } else if (item is VideoBannerItem) {
                // 视频可见时，缩回
                setExpanded(false)

                val holder: GameBannerAdapter.BannerVideoViewHolder? = findBannerViewHolder(this, pos)
                // The video starts only if its holder is currently found.
                if (holder != null) holder.player?.startIfIdle()
                currentPlayer = holder?.player

                playingPosition = pos
            }

            // Only positions in range are recorded and reported.
            selectedPosition = pos
            // 通知页面选中
            onPageSelect?.invoke(pos, item)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Sent for every touch event, so an enclosing scrolling parent does not take over gestures
        // that start on the banner.
        getParent().requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the animator makes the next height change build a new one with fresh listeners.
        if (animator != null) {
            animator!!.cancel()
            animator!!.removeAllUpdateListeners()
            animator!!.removeAllListeners()
            animator = null
        }

        stopScroll()
    }

    /**
     * A null list is ignored and the previous data stays. URLs are collected in list order, which
     * matches the count of preceding image items that imageIndexAt uses.
     */
    fun setNewInstance(bannerItems: MutableList<MultiItemEntity>?) {
        // 添加轮播顶部图
        if (bannerItems != null) {
            val imageUrls: MutableList<String> = ArrayList<String>()
            for (item in bannerItems) {
                if (item is ImageBannerItem) {
                    // 构建图片预览列表
                    imageUrls.add(item.getUrl())
                }
            }

            mAdapterBanner.setImageUrls(imageUrls)
            mAdapterBanner.setNewInstance(bannerItems)
        }
    }

    fun setGenerateColorCallback(callback: ((Int, Int, Boolean) -> Unit)?) {
        onGenerateColor = callback // 注意，这里没有调用。只是给一个赋值。
    }

    fun setOnPageSelectCallback(callback: ((Int, MultiItemEntity?) -> Unit)?) {
        onPageSelect = callback
    }

    companion object {
        const val NO_POSITION = -1
    }
}
