/*
 * Shows a list of download tasks with two row kinds: section titles (view type 1) and per-game
 * download rows (view type 2). While a download row is attached to the window, the adapter
 * subscribes to its task's status through GameDownloadManager, keeps the returned tag on the task
 * entity, and disposes it on detach. Each status event goes through onDownloadStatusChanged into
 * bindDownloadStatus, which sets labels and visibility; Downloading events continue to
 * bindDownloadProgress. The entity's progressInt is shared by these paths to skip redundant
 * redraws.
 */
package com.aldano.star.main.download

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cachedata.GameDownloadManager
import app.image2.loadUrl
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.BaseViewHolderWithBinding
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.DownloadContentBean
import com.aldano.star.bean.DownloadTaskEntity
import com.aldano.star.bean.DownloadTitleBean
import com.aldano.star.databinding.ItemDownloadTaskContentBinding
import com.aldano.star.databinding.ItemDownloadTaskTitleBinding
import zlc.season.rxdownload4.manager.Completed as CompletedStatus
import zlc.season.rxdownload4.manager.Deleted as DeletedStatus
import zlc.season.rxdownload4.manager.Status as DownloadStatus
import zlc.season.rxdownload4.manager.Downloading as DownloadingStatus
import zlc.season.rxdownload4.manager.Failed as FailedStatus
import zlc.season.rxdownload4.manager.Normal as NotStartedStatus
import zlc.season.rxdownload4.manager.Paused as PausedStatus
import zlc.season.rxdownload4.manager.Started as PreparingStatus
import zlc.season.rxdownload4.manager.Pending as WaitingStatus
import com.chad.library.adapter.base.entity.MultiItemEntity

class DownloadTaskAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /** 下载完成时的回调 **/
    private var actionListener: (() -> Unit)? = null

    /** Item whose status listener is registered for each attached download row. */
    private val attachedItems = HashMap<BaseViewHolder, DownloadContentBean>()

    init {
        // The numbers 1 and 2 must match the item types the beans report and the branches in
        // convert, onCreateDefViewHolder and the attach and detach checks.
        addItemType(1, R.layout.item_download_task_title)
        addItemType(2, R.layout.item_download_task_content)

        // Taps on these views are reported through the base adapter's child-click listener rather
        // than handled in this class.
        addChildClickViewIds(
            R.id.ivGameIcon,
            R.id.tvGameName,
            R.id.tvGameSize,
            R.id.ivMore,
            R.id.tvGameDownloadOperation,
            R.id.llDownloadProgress
        )
    }


    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == 2) {
            // bindingAdapterPosition can be -1 when the holder is not bound. getContentItemAt
            // turns that, any out-of-range position and any finished download into null, so those
            // rows get no status subscription.
            getContentItemAt(holder.bindingAdapterPosition)?.let {
                val binding = holder.requireBinding<ItemDownloadTaskContentBinding>()
                // Remembering the item lets the detach step reach the same entity even if the list
                // has changed since.
                attachedItems[holder] = it
                // Each status emission updates this row's binding directly. The returned tag is
                // kept on the entity so the detach step can hand it back to dispose.
                it.downloadTaskEntity.downloadTag =
                    GameDownloadManager.createTask(it.downloadTaskEntity.downloadTask.task.url,it.downloadTaskEntity.extraInfo)
                        ?.subscribe { status: DownloadStatus ->
                    onDownloadStatusChanged(this, binding, status, it.downloadTaskEntity)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            1 -> {
                val binding = holder.requireBinding<ItemDownloadTaskTitleBinding>()
                when (item) {
                    is DownloadTitleBean -> {
                        binding.tvTitle.text = item.title
                        binding.titleLine.visibility =
                            if (item.isShowLine) View.VISIBLE else View.GONE
                    }
                }
            }

            2 -> {
                val binding = holder.requireBinding<ItemDownloadTaskContentBinding>()
                when (item) {
                    is DownloadContentBean -> {
                        binding.ivGameIcon.loadUrl(item.downloadTaskEntity.extraInfo.gameIcon)
                        binding.tvGameName.text = item.downloadTaskEntity.extraInfo.gameName
                        binding.tvGameSize.text = item.downloadTaskEntity.extraInfo.gameSize
                        binding.lineContent.visibility =
                            if (item.isShowLine) View.VISIBLE else View.INVISIBLE
                        // Finished items show an install action and never reach
                        // bindDownloadStatus. For unfinished items, the stored status sets the
                        // row's look until subscription events arrive.
                        if (item.downloadComplete) {
                            binding.tvGameDownloadStatus.text = "下载完成"
                            binding.tvGameDownloadOperation.text = "安装"
                            binding.tvGameDownloadOperation.visibility = View.VISIBLE
                            binding.llDownloadProgress.visibility = View.GONE
                        } else {
                            bindDownloadStatus(binding, item.downloadTaskEntity.downloadTask.status,item.downloadTaskEntity)
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载数据列表中获取对应下标的数据，并强制转换成DownloadContentBean类型
     */
    fun getContentItemAt(position: Int): DownloadContentBean? {
        // This range check also rejects the -1 position that a holder without a binding position
        // reports.
        if (position >= 0 && position < this.data.size) {
            val item = this.data[position]
            // Title rows and completed downloads both yield null here.
            if (item is DownloadContentBean && !item.downloadComplete) {
                return item
            }
        }
        return null
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.itemViewType == 2) {
            // Only holders registered at attach time are removed here, so a row that never
            // subscribed is skipped.
            attachedItems.remove(holder)?.let {
                val binding = holder.requireBinding<ItemDownloadTaskContentBinding>()

                // With no stored tag there is nothing to dispose. Resetting progressInt to -1
                // makes the next Downloading event redraw, because the entity may be shown in a
                // different view when it comes back.
                it.downloadTaskEntity.downloadTag?.let { item->
                    it.downloadTaskEntity.progressInt = -1
                    // createTask is called again with the same url and extra info, and the tag
                    // obtained at attach time is passed to its dispose.
                    GameDownloadManager.createTask(it.downloadTaskEntity.downloadTask.task.url,it.downloadTaskEntity.extraInfo)?.let { it1->
                        it1.dispose(item)
                    }

                }

            }

        }
    }

    /**
     * Maps a download status to the row's status text, operation button and progress area. The
     * Preparing and Completed branches change no views.
     */
    fun bindDownloadStatus(
        binding: ItemDownloadTaskContentBinding,
        status: DownloadStatus,
        downloadTaskEntity: DownloadTaskEntity
    ) {
        when (status) {

            // 未开始
            is NotStartedStatus -> {
                binding.tvGameDownloadStatus.text = "未开始"
                binding.tvGameDownloadOperation.text = "下载"
                binding.tvGameDownloadOperation.visibility = View.VISIBLE
                binding.llDownloadProgress.visibility = View.GONE
            }

            // 等候中
            is WaitingStatus -> {
                binding.tvGameDownloadStatus.text = "等待中"
                binding.tvGameDownloadOperation.text = "等待中"
                binding.tvGameDownloadOperation.visibility = View.VISIBLE
                binding.llDownloadProgress.visibility = View.GONE
            }

            // 准备中
            is PreparingStatus -> {
                // -1 never equals a computed non-negative percent, so the first Downloading event
                // after preparing is always drawn, even at 0%.
                downloadTaskEntity.progressInt = -1

            }

            // 下载中
            is DownloadingStatus -> {
                bindDownloadProgress(binding, status,downloadTaskEntity)
            }

            // 已暂停
            is PausedStatus -> {
                binding.tvGameDownloadStatus.text = "已暂停"
                binding.tvGameDownloadOperation.text = "继续"
                binding.tvGameDownloadOperation.visibility = View.VISIBLE
                binding.llDownloadProgress.visibility = View.GONE
            }

            // 已完成
            is CompletedStatus -> {
                // The row itself is not redrawn here; only the listener registered through
                // setActionListener runs.
                actionListener?.invoke()
            }

            // 已失败
            is FailedStatus -> {
                binding.tvGameDownloadStatus.text = "下载失败"
                binding.tvGameDownloadOperation.text = "重试"
                binding.tvGameDownloadOperation.visibility = View.VISIBLE
                binding.llDownloadProgress.visibility = View.GONE
            }


            // 已删除
            is DeletedStatus -> {
                binding.tvGameDownloadStatus.text = "已删除"
                binding.tvGameDownloadOperation.text = "下载"
                binding.tvGameDownloadOperation.visibility = View.VISIBLE
                binding.llDownloadProgress.visibility = View.GONE
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun bindDownloadProgress(
        binding: ItemDownloadTaskContentBinding,
        status: DownloadStatus,
        downloadTaskEntity: DownloadTaskEntity
    ) {
        // The percent is truncated to an int, so 42.9 becomes 42.
        val progress = status.progress.percent().toInt()
        // Example: events at 42.1% and 42.8% both give 42, so the second one returns here without
        // touching any views.
        if (progress == downloadTaskEntity.progressInt) {
            return
        }
        // The stored value is what later events compare against. It is also what the text and the
        // progress bar show.
        downloadTaskEntity.progressInt = progress
        binding.tvGameDownloadStatus.text = "下载中 ${downloadTaskEntity.progressInt}%"
        binding.downloadProgress.progress = downloadTaskEntity.progressInt
        binding.tvGameDownloadOperation.visibility = View.GONE
        binding.llDownloadProgress.visibility = View.VISIBLE
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setActionListener(function: () -> Unit) {
        this.actionListener = function
    }

    /**
     * Binding-based holders let requireBinding return the right binding type for each row kind.
     * Other view types fall back to the base adapter's holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                BaseViewHolderWithBinding<ItemDownloadTaskTitleBinding>(
                    ItemDownloadTaskTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            2 -> {
                BaseViewHolderWithBinding<ItemDownloadTaskContentBinding>(
                    ItemDownloadTaskContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    companion object {

        /**
         * Called from the subscription lambda in onViewAttachedToWindow with the adapter instance.
         * It only forwards the event to bindDownloadStatus.
         */
        fun onDownloadStatusChanged(
            adapter: DownloadTaskAdapter,
            binding: ItemDownloadTaskContentBinding,
            status: DownloadStatus,
            downloadTaskEntity: DownloadTaskEntity
        ) {
            adapter.bindDownloadStatus(binding, status,downloadTaskEntity)
        }
    }
}
