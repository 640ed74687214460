package com.aldano.star.main.download

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.AppUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.R
import com.aldano.star.bean.DownloadContentBean
import com.aldano.star.bean.DownloadTaskEntity
import com.aldano.star.bean.DownloadTaskExtraInfo
import com.aldano.star.bean.convertDownloadDataToMultiItemEntity
import com.aldano.star.databinding.ActivityDownloadTaskBinding
import com.aldano.star.dialog.DownloadTaskClearDialog
import com.aldano.star.dialog.DownloadTaskItemMoreDialog
import com.aldano.star.main.game.detail.GameDetailActivity
import zlc.season.rxdownload4.manager.Completed as CompletedStatus
import zlc.season.rxdownload4.recorder.RxDownloadRecorder
import app.cachedata.GameDownloadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.image2.AppContext
import app.titlebar.DefaultTitleBar
import app.network.ToastUtils2
import com.gyf.immersionbar.ImmersionBar

class DownloadTaskActivity : BaseActivity() {
    private val binding by lazy {
        // setContentView runs on the first access to binding, so the layout is attached the first
        // time a view is touched.
        ActivityDownloadTaskBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val adapter: DownloadTaskAdapter by lazy {
        DownloadTaskAdapter()
    }
    private var completedTasks: MutableList<DownloadTaskEntity> = mutableListOf()
    private var allTasks: MutableList<DownloadTaskEntity> = mutableListOf()

    companion object {

        fun start(context: Context?) {
            // Does nothing when the context does not resolve to an activity.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(
                    it,
                    DownloadTaskActivity::class.java
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        // Every reload starts here, so completed tasks are always fetched before the full list.
        loadCompletedTasks()
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.download_task))
            .setRightIconRes(R.drawable.icon_download_task_delete)
            .setDividerVisible(false)
            .setRightClickListener {
                // Content is shown only when the last load produced at least one item.
                if (binding.errorView.isStatusHidden()) {
                    showClearDialog()
                } else {
                    ToastUtils2.showToast(R.string.no_data)
                }
            }
            .createTitleBar()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.rvDownload.layoutManager = LinearLayoutManager(this)
        binding.rvDownload.adapter = adapter
        // Any adapter action reloads both lists from the recorder.
        adapter.setActionListener { initData() }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            if (item is DownloadContentBean) {
                when (view.id) {
                    R.id.ivGameIcon, R.id.tvGameName, R.id.tvGameSize ->
                        GameDetailActivity.start(
                            this,
                            item.downloadTaskEntity.extraInfo.gameID
                        )

                    R.id.ivMore -> showMoreDialog(item.downloadTaskEntity)
                    R.id.llDownloadProgress -> {
                        // The progress area and the operation button pass the same arguments to
                        // startDownload.
                        GameDownloadManager.startDownload(
                            item.downloadTaskEntity.downloadTask.task.url,
                            item.downloadTaskEntity.extraInfo
                        )
                    }

                    R.id.tvGameDownloadOperation -> {
                        GameDownloadManager.startDownload(
                            item.downloadTaskEntity.downloadTask.task.url,
                            item.downloadTaskEntity.extraInfo
                        )
                    }
                }
            }
        }
    }

    /**
     * 移除所有任务
     */
    fun removeAllTasks() {
        for (task in allTasks) {
            // The task is rebuilt from its stored key and extra info to get an object to delete.
            // When createTask returns null nothing is deleted, but the list is still cleared.
            GameDownloadManager.createTask(task.downloadTask.task.url,task.extraInfo)
                ?.let { it.delete() }
        }
        allTasks.clear()
    }

    /**
     * 移除完成任务
     */
    fun removeCompletedTasks() {
        for (completedTask in completedTasks) {
            GameDownloadManager.createTask(completedTask.downloadTask.task.url,completedTask.extraInfo)
                ?.let { it.delete() }
        }
        completedTasks.clear()
    }

    /**
     * 移除单个
     */
    private fun removeTask(entity:DownloadTaskEntity) {
        GameDownloadManager.createTask(entity.downloadTask.task.url,entity.extraInfo)
            ?.let { it.delete() }
    }

    @SuppressLint("CheckResult")
    private fun loadAllTasks() {
        RxDownloadRecorder.getAllTask().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { execute ->
                allTasks = execute.map { item ->
                    DownloadTaskEntity(-1, item, GsonUtils.fromJson(item.task.extraInfo, DownloadTaskExtraInfo::class.java))
                }.toMutableList()
                //去重，移除已完成的下载任务
                allTasks.removeAll { e -> completedTasks.any { e.downloadTask.id == it.downloadTask.id } }
                // Completed and remaining tasks go into one adapter list. An empty result shows
                // the empty view, which makes the delete icon show a toast instead of the clear
                // dialog.
                val multiItemEntities = convertDownloadDataToMultiItemEntity(completedTasks, allTasks)
                if(multiItemEntities.isNotEmpty()){
                    binding.errorView.hideStatus()
                    adapter.setList(multiItemEntities)
                }else {
                    binding.errorView.showNoData()
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun loadCompletedTasks() {
        RxDownloadRecorder.getAllTaskWithStatus(CompletedStatus()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { result ->
                completedTasks = result.map { item ->
                    DownloadTaskEntity(
                        -1,
                        item,
                        GsonUtils.fromJson(item.task.extraInfo, DownloadTaskExtraInfo::class.java)
                    )
                }.toMutableList()
                //按游戏包名筛选已完成任务，不保留的任务一并删除
                val entities = mutableListOf<DownloadTaskEntity>()
                // Entries for which AppUtils.isAppInstalled on the package name is true are deleted
                // from the recorder rather than shown.
                completedTasks.forEach {data ->
                    if(!AppUtils.isAppInstalled(data.extraInfo.gamePackName)){
                        entities.add(data)
                    }else {
                        removeTask(data)
                    }
                }
                completedTasks = entities
                // Loaded only after completedTasks is replaced, because this list drops every entry
                // whose downloadTask.id matches a completed one; loading it earlier would list
                // completed downloads twice.
                loadAllTasks()
            }
    }


    private fun showMoreDialog(entity: DownloadTaskEntity) {
        DownloadTaskItemMoreDialog.create(this) {
            removeTask(entity)
            // Reloads after deletion so the removed row disappears.
            initData()
        }.showIfNotShowing()
    }

    private fun showClearDialog() {
        DownloadTaskClearDialog.create(this, ::clearCompleteCallback, ::clearAllCallback)
            .showIfNotShowing()
    }

    private fun clearCompleteCallback() {
        removeCompletedTasks()
        initData()
    }

    private fun clearAllCallback() {
        // allTasks excludes completed tasks, so clearing everything needs both removals.
        removeCompletedTasks()
        removeAllTasks()
        initData()
    }
}
