/*
 * Lets the user bind a game role in three steps. First they pick a game from the list the index
 * call returns. Then they pick a server entry from the roles fetched for that game's id. Finally
 * the chosen entry's ids go to the bind call, and the screen closes on success. The steps share
 * gameID, gameRolesBean and the two picker positions, and the click handlers check them so that
 * servers need a game and binding needs both a game and a role.
 */
package com.aldano.star.mine.activity

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.aldano.common.base.activity.BaseActivity
import app.rx.RxTransformers
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.bean.BindGameRoleBean
import com.aldano.star.bean.GameRolesBean
import com.aldano.star.bean.GameTabBean
import com.aldano.star.databinding.ActivityAddGameRoleBinding
import com.aldano.star.http.AppModule
import com.aldano.star.dialog.DialogOptionPicker

/**
 * 添加游戏角色
 */
class AddGameRoleActivity : BaseActivity() {

    companion object {
        /**
         * Looks up the hosting activity from the context; if none is found, nothing is started.
         */
        fun startActivity(context: Context) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                ActivityUtils.startActivity(activity, AddGameRoleActivity::class.java)
            }
        }
    }

    /**
     * Inflation is lazy and also calls setContentView, so the first access to binding is what
     * installs the layout.
     */
    val binding: ActivityAddGameRoleBinding by lazy {
        ActivityAddGameRoleBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    /**
     * Game id set by the game picker; it stays null until a game is chosen, and the server and
     * bind clicks refuse to proceed while it is null.
     */
    var gameID: String? = null

    /**
     * Entry chosen in the server picker, whose ids are sent by bindGameRole; it is reset to null
     * whenever a game with a different id is picked.
     */
    var gameRolesBean: GameRolesBean? = null

    /**
     * Picker positions are handed back to the pickers as the preselected index; -1 means nothing
     * has been chosen yet.
     */
    var mSelectGamePos = -1
    var mSelectServerPos = -1

    override fun initHead() {
        DefaultNavigationBar.Builder(this).apply {
            setTitle("添加游戏角色")
        }.builder()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(false)
            .init()
        binding.clGameName.setOnClickListener {
            it.click {
                // 选择游戏
                selectGame()
            }
        }

        binding.clServiceName.setOnClickListener {
            it.click {
                // 选择服务器，先判断选择游戏没得
                if (gameID == null) {
                    AppToast.showShortSafe("请先选择游戏～")
                    return@click
                }
                // 服务器列表
                selectServer()
            }
        }

        binding.tvEnterBind.setOnClickListener {
            it.click {
                if (gameID == null) {
                    AppToast.showShortSafe("请先选择游戏～")
                    return@click
                }
                if (gameRolesBean == null) {
                    AppToast.showShortSafe("请选择绑定角色～")
                    return@click
                }
                bindGameRole()
            }
        }

    }

    /**
     * 选择游戏
     */
    fun selectGame() {
        // The game list is fetched again on every tap; a null response does nothing, and an empty
        // list only shows a toast.
        AppModule.service.index
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<List<GameTabBean>>() {
                override fun onSuccess(response: List<GameTabBean>?) {
                    if (response != null) {
                        if (response.isNotEmpty()) {
                            // Null names become empty strings, so the name list stays
                            // index-aligned with response and a picked position maps to the same
                            // game.
                            val gameNameList = response.map {
                                return@map it.game_name ?: ""
                            }
                            DialogOptionPicker.showPicker(supportFragmentManager, "选择游戏", mSelectGamePos, gameNameList, object : DialogOptionPicker.OptionResultListener{
                                override fun onSelected(selectPosition: Int) {
                                    mSelectGamePos = selectPosition
                                    // Example: with game X and server position 2 chosen, picking
                                    // game Y with another gid clears the role, sets the server
                                    // position to -1 and blanks the server and role texts; picking
                                    // X again keeps them.
                                    val newGameID = response[mSelectGamePos].gid
                                    if (newGameID != gameID) {
                                        gameRolesBean = null
                                        mSelectServerPos = -1
                                        binding.tvServiceName.text = ""
                                        binding.tvRoleID.text = ""
                                    }
                                    gameID = newGameID
                                    binding.tvGameName.text = gameNameList[mSelectGamePos]
                                }
                            })
                        } else {
                            AppToast.showShortSafe("暂未找到游戏～")
                        }
                    }
                }

                // Network or API errors only show the error's user message; the current selection
                // is left unchanged.
                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(e?.errorUserMsg)
                }
            })
    }

    /**
     * 选择服务器
     */
    fun selectServer() {
        // Returns without a request when no game is chosen; the roles are fetched fresh for the
        // current game on each tap.
        gameID?.let {
            AppModule.service.getGameRoles(it)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(object : BaseObserver<List<GameRolesBean>>() {
                    override fun onSuccess(response: List<GameRolesBean>?) {
                        if (response != null) {
                            if (response.isNotEmpty()) {
                                val gameServiceList = response.map {
                                    return@map it.server_name ?: ""
                                }
                                DialogOptionPicker.showPicker(
                                    supportFragmentManager,
                                    "选择服务器",
                                    mSelectServerPos,
                                    gameServiceList, object : DialogOptionPicker.OptionResultListener {
                                        override fun onSelected(selectPosition: Int) {
                                            mSelectServerPos = selectPosition
                                            // The position indexes the same response list that
                                            // produced the labels, so the stored entry matches the
                                            // server name shown, and its role_id is displayed as
                                            // the role.
                                            gameRolesBean = response[mSelectServerPos]
                                            binding.tvServiceName.text = gameRolesBean?.server_name
                                            binding.tvRoleID.text = gameRolesBean?.role_id
                                        }
                                    })
                            } else {
                                AppToast.showShortSafe("该游戏暂时没有找到角色～")
                            }
                        }
                    }

                    override fun onFailure(e: ApiException?) {
                        AppToast.showShortSafe(e?.errorUserMsg)
                    }
                })
        }
    }

    /**
     * 绑定游戏角色
     */
    fun bindGameRole() {
        // Nothing is sent when no role is chosen; otherwise the request uses gameID together with
        // server_id, role_id and game_key from the chosen entry.
        gameRolesBean?.let {
            AppModule.service
                .bindGameRole(gameID, it.server_id, it.role_id, it.game_key)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(object : BaseObserver<BindGameRoleBean>() {
                    override fun onSuccess(response: BindGameRoleBean?) {
                        AppToast.showShortSafe("绑定成功～")
                        // Closes as soon as success is reported, without reading the response
                        // body, which may be null.
                        finish()
                    }

                    override fun onFailure(e: ApiException?) {
                        AppToast.showShortSafe(e?.errorUserMsg)
                    }
                })
        }
    }

}
