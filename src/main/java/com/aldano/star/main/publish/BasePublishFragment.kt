/*
 * Holds the state that the publish pages share: the chosen game, plate and topics, and the draft
 * being edited. That state is filled from the fragment arguments in restoreState, and later from
 * EventBus events for a topic list, a chosen game or a picked draft. Subclasses call initPlateList
 * and initTopicList while setting up the view, and fillDraftChoices from their fillDraft. They
 * send their requests through sendPost or sendDraft, which finish the activity on success.
 * showExitDialog asks the subclass's hasUnsavedChanges and saveDraft.
 */
package com.aldano.star.main.publish

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUseReporter
import app.image2.LoadingDialog
import app.image2.loadUrlDefaults
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import app.ui.CommonDialog
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.app_const.UserBehaviorSource
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.bean.DraftsItemBean
import com.aldano.star.bean.GameListBean
import com.aldano.star.bean.PublishPostBean
import com.aldano.star.bean.TopicBean
import com.aldano.star.main.publish.topic.AddTopicAdapter
import com.aldano.star.utils.upload.UploadHelper
import common.ActivityCleanup
import content.MediaConverter
import event.Event
import io.reactivex.Observable
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * What the three pages of PublishActivity share: the game, plate and topic choice (the views
 * llGameInfo's tvGameName and ivGameIcon, llPlateInfo, rvSelectPlate and rvAddTopic, which each
 * page's layout has), the draft being edited, the handling of the publish and save requests and
 * the exit dialog.
 */
abstract class BasePublishFragment : BaseFragment() {

    //选中的游戏id
    protected var gameId: String? = null

    //选中的游戏图标
    protected var gameIcon: String? = null

    //选中的游戏名
    protected var gameName: String? = null

    //话题列表
    protected var topics: MutableList<TopicBean>? = null

    /**
     * Set only by the 170100 event, and only when the draft's content_type matches the page.
     * loadPlates reads its column_id to preselect the draft's plate.
     */
    protected var draft: DraftsItemBean? = null

    //封面宽
    protected var coverWidth: Int = 0

    //封面高
    protected var coverHeight: Int = 0

    /**
     * Lazy, so each fragment instance builds each adapter once and keeps it across view
     * recreation. The init methods attach it again to the new RecyclerView.
     */
    protected val topicAdapter by lazy { AddTopicAdapter() }

    protected val plateAdapter by lazy { PublishSelectPlateAdapter() }

    /**
     * Needs an attached context on first use. onDestroy releases it through the lazy delegate,
     * which builds a helper there if the page never made one.
     */
    protected val uploadHelper by lazy { UploadHelper(this, requireContext()) }

    //发布步骤  1-发布  2-保存草稿
    protected var publishStep: Int = 1

    /** The content_type of the page's posts and drafts: 1 image-text, 2 rich text, 6 video. */
    protected abstract val contentType: Int

    /** The selected plate's column_id, or null. */
    protected val columnId: String?
        get() = plateAdapter.getSelectedItem()?.column_id

    /**
     * Read from the adapter, not from topics, so a list that came by event counts. Ids 3 and 7
     * give "3,7", and no topics give "".
     */
    protected val tagIds: String
        get() = topicAdapter.data.map { it.id }.joinToString(",")

    /**
     * Throws when there is no view (before onCreateView or after onDestroyView) and when the
     * layout lacks the id, which is why each page layout must have these shared views.
     */
    private fun <T : View> view(id: Int): T = requireView().findViewById<T>(id)!!

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // Only the arguments are read, not the saved bundle, so the launch values are applied
        // again on every restore. A single TOPIC_KEY topic becomes a one-item list.
        gameId = arguments?.getString(PublishActivity.GAME_ID_KEY)
        gameName = arguments?.getString(PublishActivity.GAME_NAME_KEY)
        gameIcon = arguments?.getString(PublishActivity.GAME_ICON_KEY)
        arguments?.getParcelable<TopicBean>(PublishActivity.TOPIC_KEY)?.let { topics = mutableListOf(it) }
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadHelper.releaseUploader()
    }

    override fun onDestroyView() {
        ActivityCleanup.release(findBaseActivity(), null)
        super.onDestroyView()
    }

    protected fun initPlateList() {
        view<RecyclerView>(R.id.rvSelectPlate).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view<RecyclerView>(R.id.rvSelectPlate).adapter = plateAdapter
        // With no game at launch, the plates wait for onGameChosen or a draft. loadPlates also
        // skips an empty id or "0".
        if (gameId != null) {
            loadPlates()
        }
    }

    protected fun initTopicList() {
        view<RecyclerView>(R.id.rvAddTopic).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view<RecyclerView>(R.id.rvAddTopic).adapter = topicAdapter
        // With topics null the adapter keeps whatever list it already has.
        topics?.let { topicAdapter.setList(it) }
    }

    /** Shows the text's length against [max] in [count], e.g. "12/30", before trimming. */
    protected fun countLength(text: TextView, count: TextView, max: Int) {
        text.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // length counts UTF-16 units, so an emoji adds 2. Leading and trailing spaces
                // count as well.
                count.text = text.text.toString().length.toString() + "/" + max
            }

        })
    }

    /**
     * Loads a draft's game, plate, topics and title into the form. Topics are replaced only when
     * the draft has a non-empty tag list. Otherwise the current topics stay.
     */
    protected fun fillDraftChoices(draft: DraftsItemBean, title: TextView) {
        gameId = draft.gid
        gameIcon = draft.game_icon
        gameName = draft.game_name
        // The plate row is shown even when the draft has no game. loadPlates then returns and
        // leaves the plate list as it was.
        updateGameInfo()
        view<View>(R.id.llPlateInfo).visibility = View.VISIBLE
        loadPlates()
        draft.tags?.let { list ->
            if (list.isNotEmpty()) {
                topics = mutableListOf<TopicBean>().apply {
                    addAll(list)
                }
            }
        }
        // Sets the layout manager and adapter again, then pushes the topics that may have just
        // been replaced.
        initTopicList()
        title.text = draft.title
    }

    /** Loads the draft chosen in DraftsActivity into the form. */
    protected abstract fun fillDraft()

    /** Sends a draft save; on success the activity finishes. */
    protected fun sendDraft(request: Observable<BaseResponse<PublishPostBean>>) {
        request
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<PublishPostBean>() {
                override fun onSuccess(bean: PublishPostBean?) {
                    // Both outcomes close the loading dialog. An error keeps the activity open
                    // with the form intact.
                    LoadingDialog.dismissAsync()
                    findBaseActivity()?.finish()
                    ToastUtils2.showToast("保存成功")
                }

                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(e?.errorMessage)
                }

            })
    }

    /** Sends a publish request; on success the activity finishes. */
    protected fun sendPost(request: Observable<BaseResponse<PublishPostBean>>) {
        request.compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<PublishPostBean>() {
                // The server's msg is shown for each response handed here, after the base
                // handling.
                override fun onResponse(t: BaseResponse<PublishPostBean>?) {
                    super.onResponse(t)
                    ToastUtils2.showToast(t?.msg)
                }

                override fun onSuccess(bean: PublishPostBean?) {
                    // The new post's id is reported before the activity closes.
                    AppUseReporter.reportUserBehavior(UserBehaviorSource.PUBLISH_POST, bean?.post_id)
                    LoadingDialog.dismissAsync()
                    findBaseActivity()?.finish()
                }

                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    protected fun loadPlates() {
        // "0" counts as no game, the same as null or empty.
        if (gameId.isNullOrEmpty() || gameId == "0") {
            return
        }
        ApiManager.service.getPlateList(gameId, 1)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<ColumnListBean>?>() {
                override fun onSuccess(bean: List<ColumnListBean>?) {
                    // The index is looked up in the new list before it is set. -1 (no draft, or
                    // its column is not in the list) leaves the adapter's own selection.
                    val index = MediaConverter.indexOfColumn(draft?.column_id, bean)
                    plateAdapter.setNewInstance(bean?.toMutableList())
                    if (index != -1) {
                        plateAdapter.setSelectedPosition(index)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    open fun subscribe(event: Event<*>?) {
        when (event?.code) {
            140200 -> event?.data?.let {
                // Only the adapter is updated, not topics. tagIds still sees the new list because
                // it reads the adapter.
                val list = it as? MutableList<TopicBean> ?: return
                topicAdapter.setList(list)
            }

            140300 -> onGameChosen(event?.data as? GameListBean ?: return)

            170100 -> {
                // A draft of another content type is ignored, and draft keeps its old value.
                val item = event?.data as? DraftsItemBean ?: return
                // Only drafts of the page's content type are loaded here.
                if (item.content_type == contentType) {
                    draft = item
                    fillDraft()
                }
            }
        }
    }

    /** A game chosen in SelectGameActivity. */
    protected open fun onGameChosen(bean: GameListBean) {
        gameId = bean.gid
        gameName = bean.game_name
        gameIcon = bean.icon
        // INVISIBLE keeps the row's space. The game name and icon views are not refreshed and the
        // plates are not reloaded.
        if (gameId.isNullOrEmpty()) {
            view<View>(R.id.llPlateInfo).visibility = View.INVISIBLE
        } else {
            view<View>(R.id.llPlateInfo).visibility = View.VISIBLE
            updateGameInfo()
            loadPlates()
        }
    }

    protected fun updateGameInfo() {
        // Runs only with a game id. The name and icon may still be null, and those go to the views
        // as they are.
        gameId?.run {
            view<TextView>(R.id.tvGameName).text = gameName
            view<ImageView>(R.id.ivGameIcon).loadUrlDefaults(gameIcon)
        }
    }

    //判断是否编辑过内容
    protected abstract fun hasUnsavedChanges(): Boolean

    //保存草稿
    protected abstract fun saveDraft()

    // 显示退出确认对话框
    fun showExitDialog() {
        // Nothing edited, so the activity closes without asking.
        if (!hasUnsavedChanges()) {
            findBaseActivity()?.finish()
            return
        }
        CommonDialog(requireContext())
            .setButtonTexts(getString(R.string.save_not), getString(R.string.save_drafts))
            .setMessage(getString(R.string.drafts_save_hint))
            .setCallback(object : CommonDialog.DialogCallback() {
                override fun onLeft() {
                    super.onLeft()
                    findBaseActivity()?.finish()
                }

                // The dialog itself does not close the activity here; for a draft save through
                // sendDraft, the activity closes only after the save succeeds.
                override fun onRight() {
                    super.onRight()
                    saveDraft()
                }
            })
            .show()
    }
}
