/*
 * Shows one forum column of a game: a header with the game's name, counts, icon and follow button,
 * above a PostFragment that lists the column's posts. launch puts the column ID, column name and
 * game ID into the intent, and restoreState reads them back. initView, initListeners and initData
 * use those values, so they must already be set. loadGameDetail fills gameDetail, which
 * toggleFollow, FollowCallback and subscribe all read and write. A follow change goes to the
 * server first; after success it is copied into gameDetail and the button, then broadcast as an
 * event.
 */
package com.aldano.star.main.forum.column

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import app.network2.ApiManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.event.EventDispatcher
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.GameDetailBean
import com.aldano.star.databinding.ActivityColumnBinding
import com.aldano.star.main.forum.PostFragment
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.game.detail.GameDetailEntity
import com.umeng.socialize.UMShareAPI
import app.ui.CommonDialog
import event.Event
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.game.feed.GameDetailMapper
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.rx.RxTransformers
import app.titlebar.DefaultTitleBar
import app.network.ToastUtils2
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults

class ColumnActivity : BaseActivity() {
    companion object {

        const val KEY_EXTRA = ""

        /** 游戏identifier */
        const val KEY_GAME_ID = ""

        /** 栏目名称 */
        const val COLUMN_NAME_KEY = "column_name_key"

        /**
         * Does nothing when the context cannot be resolved to an activity. The column ID key is a
         * bare literal both here and in restoreState, so the two must change together.
         */
        fun launch(context: Context?, columnId: String?, columnName: String?, gameId: String?) {
            val activity = ActivityUtils.getActivityByContext(context) ?: return
            ActivityUtils.startActivity(Bundle().apply {
                putString("column_id_key", columnId)
                putString(COLUMN_NAME_KEY, columnName)
                putString(KEY_GAME_ID, gameId)
            }, activity, ColumnActivity::class.java)
        }
    }

    var columnId: String? = null
    var columnName: String? = null
    var gameId: String? = null
    var gameDetail: GameDetailEntity? = null


    /**
     * The first access also calls setContentView, so every view lookup goes through this lazy
     * value.
     */
    private val binding: ActivityColumnBinding by lazy {
        ActivityColumnBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Values come from the launching intent, not from the saved bundle.
     */
    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        with(intent) {
            columnId = getStringExtra("column_id_key")
            columnName = getStringExtra(COLUMN_NAME_KEY)
            gameId = getStringExtra(KEY_GAME_ID)
        }
    }

    override fun initListeners() {
        // A null column name gives an empty title.
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(columnName.orEmpty())
            .setDividerVisible(false)
            .createTitleBar()
    }

    override fun initData() {
        super.initData()
        loadGameDetail()
    }

    private fun loadGameDetail() {
        // On success, the mapped entity replaces gameDetail and the header is repainted. On error,
        // only a toast appears and the header keeps what it had.
        ApiManager.service.getGameDetail(gameId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object:ApiObserver<GameDetailBean>(){
                override fun onSuccess(bean: GameDetailBean?) {
                    gameDetail = GameDetailMapper.toGameDetailEntity(bean)
                    updateHeader(gameDetail)
                }
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)

                }
            })
    }

    override fun initView() {
        super.initView()
        with(binding) {
            val activity = this@ColumnActivity
            layoutTop.setThrottledClickListener {
                GameDetailActivity.start(activity, gameId)
            }

            // The post list is scoped by gameId and columnId. The other positional arguments are
            // fixed values.
            val fragment = PostFragment.newInstance(
                false,
                false,
                null,
                gameId,
                "",
                columnId,
                null, null, null, null, null, "", null
            )
            FragmentUtils.replace(
                supportFragmentManager, fragment, layoutContent.id, false
            )
        }
    }

    /**
     * Missing follow and post counts show as "0". The follow click handler is set again on each
     * call, replacing the earlier one.
     */
    fun updateHeader(entity: GameDetailEntity?) {
        val info = StringBuilder()
            .append("")
            .append(entity?.followNum ?: "0")
            .append("")
            .append("")
            .append(entity?.postNum ?: "0")
            .toString()
        binding.tvName.text = entity?.gameName
        binding.tvInfo.text = info
        binding.ivLogo.loadUrlDefaults(entity?.icon, R.drawable.placeholder_icon_head)
        updateFollowButton(entity?.isFollow)
        binding.tvFollow.setLoginClickListener(this@ColumnActivity) {
            toggleFollow()
        }
    }

    /**
     * Decides from gameDetail's current state. A followed game asks for confirmation and sends "2"
     * only from the dialog's right-hand button. Otherwise "1" is sent at once.
     */
    private fun toggleFollow() {
        if (BooleanConverter.parseBoolean(gameDetail?.isFollow)) {
            CommonDialog(this@ColumnActivity)
                .setTitleText("")
                .setMessage("取消后将不再收到任何通知及相关消息。")
                .setCallback(object : CommonDialog.DialogCallback() {
                    override fun onRight() {
                        followGame("2")
                    }
                })
                .show()
        } else {
            followGame("1")
        }
    }

    /** 发送关注状态变化事件 */
    private fun notifyColumnChanged(followStatus: String?) = with(Event<String>()) {
        code = 130300
        data = followStatus
        EventDispatcher.getInstance().post(this)
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_column

    /**
     * Local state is not changed here. gameDetail and the button change only in FollowCallback
     * after the server succeeds.
     */
    private fun followGame(followStatus: String?) {
        ApiManager.service.followGame(gameDetail?.gid, followStatus)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(FollowCallback(followStatus, this))
    }

    /**
     * The server status and the stored flag use different values. "1" is stored as "1", and any
     * other status is stored as "0". For example, unfollowing sends "2", and success stores "0",
     * repaints the button and broadcasts "0".
     */
    private class FollowCallback(
        private val followStatus: String?,
        private val activity: ColumnActivity
    ) : ApiObserver<Any>() {
        override fun onSuccess(bean: Any?) {
            if ("1" == followStatus) {
                activity.gameDetail?.isFollow = "1"
            } else {
                activity.gameDetail?.isFollow = "0"
            }
             // The button is repainted before the event is posted, so the value broadcast is the
             // one already shown.
             activity.updateFollowButton(activity.gameDetail?.isFollow)
             activity.notifyColumnChanged(activity.gameDetail?.isFollow)
        }
        override fun onError(e: ApiException?) {
            ToastUtils2.showToast(e?.errorUserMsg)
        }

    }
     /**
      * The followed style also sets a stroke. The other branch sets only the text, text color and
      * background.
      */
     private fun updateFollowButton(follow: String?) {
             if (BooleanConverter.parseBoolean(follow)) {
                 binding.tvFollow.text = getString(R.string.follow_already)
                 binding.tvFollow.setTextColor(AppContext.getColor(R.color.color_848D93))
                 binding.tvFollow.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
                 binding.tvFollow.strokeWidth = 1
                 binding.tvFollow.strokeColor = AppContext.getColor(R.color.color_80B2B7BD)
             } else {
                 binding.tvFollow.text = getString(R.string.follow)
                 binding.tvFollow.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                 binding.tvFollow.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
             }
    }
    /**
     * Results are passed to UMShareAPI, which the share SDK needs to finish its callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    fun subscribe(event: Event<String?>?) {
        if (event == null) {
            return
        }
        // Null or empty data is ignored. Data "1" while isFollow is "0" stores "1" and repaints,
        // while "1" when it is already "1" returns early. With gameDetail null, the current value
        // counts as "0", so "1" still repaints the button even though nothing is stored.
        if (event.code == 130300) {
            val follow = event.data
            if (follow.isNullOrEmpty()) {
                return
                }
                val currentFollow = gameDetail?.isFollow ?: "0"
                if (follow == currentFollow) {
                    return
                    }
                gameDetail?.isFollow = follow
                updateFollowButton(follow)
        }
    }

}
