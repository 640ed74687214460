/*
 * Hosts the game message screen. It reads a title, game id and user id from the launching intent
 * and places GameMessageFragment in the content view with the same extras. Its title bar's right
 * icon first asks the API whether the game is followed, and only a successful answer opens
 * GameMessageMoreDialog. From that menu a confirmation dialog can clear the C2C history for the
 * stored user id, and success posts event 400400, which makes the fragment reload.
 */
package com.aldano.star.main.message.game

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.CheckIsFollowBean
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import app.ui.CommonDialog2
import event.Event
import app.image2.getString2
import app.network2.ApiManager
import observer.ApiObserver
import app.titlebar.DefaultTitleBar
import app.network.ToastUtils2
import app.rx.RxTransformers

class GameMessageActivity : BaseActivity() {
    private var title: String? = ""
    private var gameId: String? = null
    private var userId: String? = null

    private fun checkFollow() {
        // On failure only a toast is shown and no menu opens. On success, is_follow, which may be
        // null, goes to showMoreDialog.
        ApiManager.service.checkIsFollow(gameId, 2)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<CheckIsFollowBean?>() {
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(bean: CheckIsFollowBean?) {
                    showMoreDialog(bean?.is_follow)
                }
            })
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(title)
            .setRightIconRes(R.drawable.icon_more_2)
            .setRightClickListener { checkFollow() }
            .createTitleBar()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // These values come from the intent extras, not the saved bundle, so a recreated activity
        // reads what it was launched with.
        title = intent.getStringExtra(TITLE_KEY)
        gameId = intent.getStringExtra(GAME_ID_KEY)
        userId = intent.getStringExtra(USER_ID_KEY)
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        // 加载目标 Fragment
        val fragment = BaseFragment.create(
            GameMessageFragment::class.java,
            intent.extras
        )
        // The fragment gets the intent's extras unchanged, so it reads user_id and game_id under
        // the keys Launcher wrote. It replaces whatever occupies android.R.id.content.
        if (fragment != null) {
            FragmentUtils.replace(
                supportFragmentManager,
                fragment,
                android.R.id.content,
                false
            )
        }
        return super.getLayoutId(bundle)
    }

    private fun clearHistory() {
        V2TIMManager.getMessageManager()
            .clearC2CHistoryMessage(userId, object : V2TIMCallback {
                override fun onSuccess() {
                    // 400400 is the code GameMessageFragment.subscribe reloads on. A failed clear
                    // posts nothing.
                    EventDispatcher.getInstance().post(Event<Any>(400400))
                }

                override fun onError(code: Int, desc: String) {}
            })
    }

    private fun showMoreDialog(isFollowGame: Int?) {
        GameMessageMoreDialog.showDialog(
            supportFragmentManager,
            gameId,
            isFollowGame
        ) {
            // Runs when GameMessageMoreDialog invokes its callback. Only the right-hand button of
            // this confirmation starts clearHistory.
            CommonDialog2(this)
                .setTitleText(getString2(R.string.delete_historical_messages))
                .setContent(getString2(R.string.delete_historical_messages_hint))
                .setButtonText(getString2(R.string.cancel), getString2(R.string.confirm_delete))
                .setOnDialogClickListener(object : CommonDialog2.OnDialogClickListener() {
                    override fun onRightClick() {
                        clearHistory()
                    }
                })
                .show()
        }
    }

    companion object Launcher {
        const val TITLE_KEY = "title"
        const val GAME_ID_KEY = "game_id"
        const val USER_ID_KEY = "user_id"


        fun start(context: Context?, title: String, userID: String, gameID: String) {
            // If the context resolves to no activity, the chain stops at null and nothing is
            // launched.
            ActivityUtils
                .getActivityByContext(context)
                ?.also { activity ->
                    ActivityUtils.startActivity(
                        Bundle().apply {
                            putString(TITLE_KEY, title)
                            putString(USER_ID_KEY, userID)
                            putString(GAME_ID_KEY, gameID)
                        },
                        activity,
                        GameMessageActivity::class.java
                    )
                }
        }
    }
}
