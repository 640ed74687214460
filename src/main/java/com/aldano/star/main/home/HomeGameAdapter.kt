/*
 * Binds game rows on the home list and drives each row's single action button from reservation
 * state, install state or live download status. convert fills the icon and texts, then calls
 * updateOperation, which first drops any status listener left on that row's binding and then picks
 * an operationType code. For downloadable games it creates a task, seeds the button once from the
 * download recorder and subscribes for further statuses. applyDownloadStatus turns a status into a
 * code, and renderOperationButton turns the code into a label and colors. statusListeners is
 * shared state keyed by binding, so a recycled row keeps at most one stored subscription.
 */
package com.aldano.star.main.home

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.DownloadTaskExtraInfo
import com.aldano.star.bean.HomeGameItemEntity
import com.aldano.star.databinding.ItemGameHomeBinding
import app.cachedata.GameDownloadManager
import zlc.season.rxdownload4.recorder.RxDownloadRecorder
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults
import zlc.season.rxdownload4.Progress as DownloadProgress
import zlc.season.rxdownload4.manager.Completed as CompletedStatus
import zlc.season.rxdownload4.manager.Deleted as DeletedStatus
import zlc.season.rxdownload4.manager.TaskManager as DownloadHandle
import zlc.season.rxdownload4.manager.Status as DownloadStatus
import zlc.season.rxdownload4.manager.Downloading as DownloadingStatus
import zlc.season.rxdownload4.manager.Failed as FailedStatus
import zlc.season.rxdownload4.manager.Normal as NotStartedStatus
import zlc.season.rxdownload4.manager.Paused as PausedStatus
import zlc.season.rxdownload4.manager.Started as PreparingStatus
import zlc.season.rxdownload4.manager.Pending as WaitingStatus
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 首页游戏列表
 */
class HomeGameAdapter() : BaseQuickAdapter<HomeGameItemEntity, BaseViewHolder>(R.layout.item_game_home) {

    init {
        // Registers the action button so taps on it reach the adapter's child click listener
        // instead of the row click.
        addChildClickViewIds(R.id.tvOperation)
    }

    /**
     * Holds, per row binding, the task handle and the tag returned by its subscribe call, because
     * dispose needs that same tag to stop the listener.
     */
    private val statusListeners = mutableMapOf<ItemGameHomeBinding, Pair<DownloadHandle, Any>>()

    /**
     * Removes and disposes the listener stored for this binding, and does nothing when none is
     * stored.
     */
    private fun releaseStatusListener(binding: ItemGameHomeBinding) {
        statusListeners.remove(binding)?.let { (handle, tag) -> handle.dispose(tag) }
    }

    override fun convert(holder: BaseViewHolder, item: HomeGameItemEntity) {
        val dataBinding = holder.requireBinding<ItemGameHomeBinding>()
        dataBinding.ivGameIcon.loadUrlDefaults(item.icon, R.drawable.placeholder_icon_post1)
        dataBinding.tvGameName.text = item.game_name
        // Labels are joined with " · ", and a null title becomes empty text; a null labels list
        // sets the text to null.
        dataBinding.tvGameLabel.text = item.labels?.joinToString(" · ") { it.title.orEmpty() }
        dataBinding.tvGameDescribe.text = item.introduction
        // 处理状态
        updateOperation(dataBinding, item)
    }

    /**
     * 是否要下载，如果要下载就创建下载任务
     */
    fun createDownloadTask(item: HomeGameItemEntity): DownloadHandle? {
        // Returns null unless is_xz_android parses as true, which updateOperation shows as code 0
        // (详情).
        if(BooleanConverter.parseBoolean(item.is_xz_android).not()) return null
        // The extra info is built once and cached on the item, so later binds of the same item
        // reuse it.
        if (item.extraInfo == null) {
            item.extraInfo = DownloadTaskExtraInfo(
                item.gid,
                item.game_name,
                item.icon,
                item.size,
                item.game_package_name
            )
        }
        return item.extraInfo?.let { extraInfo ->
            GameDownloadManager.createTask(
                item.android_game_url,
                extraInfo
            )
        }
    }

    /**根据下载状态设置UI */
    fun applyDownloadStatus(
        binding: ItemGameHomeBinding,
        item: HomeGameItemEntity,
        status: DownloadStatus
    ) {
        // Maps statuses to codes: not started or deleted gives 3 (下载), pending 6, downloading 5,
        // paused 4, completed 8, failed 7. Started keeps the current code and only resets
        // progressInt, so the next downloading render always redraws.
        when (status) {
            is NotStartedStatus, is DeletedStatus -> {
                item.operationType = 3
            }
            is WaitingStatus -> {
                item.operationType = 6
            }
            is PreparingStatus -> {
                item.progressInt = -1
            }
            is DownloadingStatus -> {
                // Entering downloading from another code resets progressInt to -1 so the change
                // check in renderOperationButton passes. For example, paused at 40% and resumed at
                // 40% still redraws "40%".
                if (item.operationType != 5) item.progressInt = -1
                item.operationType = 5
            }
            is PausedStatus -> {
                item.operationType = 4
            }
            is CompletedStatus -> {
                item.operationType = 8
            }
            is FailedStatus -> {
                item.operationType = 7
            }
        }
        // 通知 UI 更新
        renderOperationButton(binding, item, status.progress)
    }


    /**
     * Reservation values 1 and 2 take priority over install and download state. Otherwise an
     * installed package shows 打开 (9), and only then is download status consulted.
     */
    @SuppressLint("CheckResult")
    fun updateOperation(holder: ItemGameHomeBinding, item: HomeGameItemEntity) {
        // Must come first, so a recycled row stops receiving statuses from the previous item's
        // task.
        releaseStatusListener(holder)
        // Reset to -1 so the first progress render for this bind always writes its text.
        item.progressInt = -1
        when (item.is_reservation) {
            // 预约
            1 -> {
                item.operationType = 1
                renderOperationButton(holder, item)
            }
            // 已预约
            2 -> {
                item.operationType = 2
                renderOperationButton(holder, item)
            }
            // 非预约
            else -> {
                when {
                    // The install check by package name comes before download status, so an
                    // installed game shows 打开 even if its download record is completed.
                    AppUtils.isAppInstalled(item.game_package_name) -> {
                        item.operationType = 9
                        renderOperationButton(holder, item)
                    }

                    else -> {
                        val handle = createDownloadTask(item)
                        if (handle != null) {
                            // Seeds the button once on the main thread: the last recorded task
                            // whose url equals android_game_url wins, otherwise
                            // handle.currentStatus() is used. The live subscriber below disposes
                            // this query on its first status, so a late recorder result cannot
                            // overwrite a live one.
                            val map = RxDownloadRecorder.getAllTask()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy { recorderList ->
                                    val matchedTask = recorderList.lastOrNull { recorder ->
                                        recorder.task.url == item.android_game_url
                                    }
                                    if (matchedTask != null) {
                                        applyDownloadStatus(holder, item, matchedTask.status)
                                    } else {
                                        // No recorded task matches this url, so the handle's own
                                        // current status is shown.
                                        val status = handle.currentStatus()
                                        applyDownloadStatus(holder, item, status)
                                    }
                                }
                            //监听下载任务
                            val tag = handle.subscribe { status ->
                                map.dispose()
                                applyDownloadStatus(holder, item, status)
                            }
                            // Stored so that releaseStatusListener can dispose this exact
                            // subscription when the row is rebound.
                            statusListeners[holder] = handle to tag
                        } else {
                            // Code 0 has no branch in renderOperationButton and falls to its else
                            // case, showing 详情.
                            item.operationType = 0
                            renderOperationButton(holder, item)
                        }
                    }
                }
            }
        }
    }


    /**
     * The progress argument is read only for code 5. Every other code sets a fixed label with
     * white text on teal, except 2, which uses grey text on a light background.
     */
    @SuppressLint("SetTextI18n")
    fun renderOperationButton(
        binding: ItemGameHomeBinding,
        item: HomeGameItemEntity,
        status: DownloadProgress? = null,
    ) {
        when (item.operationType) {
            1 -> {
                binding.tvOperation.text = "预约"
                binding.tvOperation.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                binding.tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            }
            2 -> {
                binding.tvOperation.text = "已预约"
                binding.tvOperation.setTextColor(AppContext.getColor(R.color.color_848D93))
                binding.tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_EDF0F4))
            }
            3 -> {
                binding.tvOperation.text = "下载"
                binding.tvOperation.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                binding.tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            }
            4 -> {
                binding.tvOperation.text = "继续"
                binding.tvOperation.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                binding.tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            }
            5 -> {
                // percent() is truncated to Int, so 42.9 shows 42%. A null progress shows 0%, and
                // text is rewritten only when the whole percent changes.
                val progress = status?.percent()?.toInt() ?: 0
                // 只在进度值变化时更新UI
                if (progress != item.progressInt) {
                    item.progressInt = progress
                    binding.tvOperation.text = "${item.progressInt}%"
                    binding.tvOperation.setTextColor(AppContext.getColor(R.color.color_15C5CD))
                    binding.tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_2615C5CD))
                }
            }
            6 -> {
                binding.tvOperation.text = "等待中"
                binding.tvOperation.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                binding.tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            }
            7 -> {
                binding.tvOperation.text = "重试"
                binding.tvOperation.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                binding.tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            }
            8 -> {
                binding.tvOperation.text = "安装"
                binding.tvOperation.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                binding.tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            }
            9 -> {
                binding.tvOperation.text = "打开"
                binding.tvOperation.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                binding.tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            }
            else -> {
                binding.tvOperation.text = "详情"
                binding.tvOperation.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                binding.tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaches an ItemGameHomeBinding to every created holder so that requireBinding in
        // convert can retrieve it.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemGameHomeBinding.bind(it) }
    }




}
