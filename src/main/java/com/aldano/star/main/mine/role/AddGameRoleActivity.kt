/*
 * Lets the user bind a game role by picking a game, then a server entry, and then confirming.
 * Tapping the game row fetches the game list and opens a picker, and the choice sets gid. Tapping
 * the server row needs gid; it fetches that game's role entries and opens a picker of their server
 * names, and the choice sets selectedRole. Confirming needs both gid and selectedRole and sends
 * them to bindGameRole. On success the screen closes. gid, selectedRole, gameIndex and serverIndex
 * are shared by the click handlers and both picker callbacks.
 */
package com.aldano.star.main.mine.role

import android.content.Context
import app.common.setThrottledClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.view.bindActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.BindGameRoleBean
import com.aldano.star.bean.GameRolesBean
import com.aldano.star.bean.GameTabBean
import com.aldano.star.databinding.ActivityAddGameRoleBinding
import com.aldano.star.dialog.DialogOptionPicker
import app.network2.ApiManager
import observer.ApiObserver
import com.gyf.immersionbar.ImmersionBar
import app.titlebar.DefaultTitleBar
import app.network.ToastUtils2
import app.rx.RxTransformers

class AddGameRoleActivity : BaseActivity() {

    private val binding: ActivityAddGameRoleBinding by bindActivity()
    /**
     * Stays null until a game is picked, and blocks the server and confirm clicks until then.
     */
    private var gid: String? = null
    /**
     * Holds the role entry chosen in the server picker. It is cleared when a different game is
     * chosen, so a role from the previous game is never sent.
     */
    private var selectedRole: GameRolesBean? = null

    /**
     * Index of the last picked game, passed to the picker as its preselected row; -1 means nothing
     * picked yet.
     */
    private var gameIndex = -1
    /**
     * Preselected row for the server picker; it goes back to -1 whenever the game changes.
     */
    private var serverIndex = -1

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(false)
            .init();
        binding.clGameName.setThrottledClickListener {
            loadGames()
        }
        binding.clServiceName.setThrottledClickListener {
            if (gid == null) {
                ToastUtils2.showToast("请先选择游戏～")
                return@setThrottledClickListener
            }
            loadServers()
        }
        binding.tvEnterBind.setThrottledClickListener {
            if (gid == null) {
                ToastUtils2.showToast("请先选择游戏～")
                return@setThrottledClickListener
            }
            if (selectedRole == null) {
                ToastUtils2.showToast("请选择绑定角色～")
                return@setThrottledClickListener
            }
            bindRole()
        }
    }

    private fun bindRole() {
        // Reads server_id, role_id and game_key from the selected role. If selectedRole is null,
        // no request is made.
        selectedRole?.run {
            ApiManager.service.bindGameRole(gid, server_id, role_id, game_key)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(object : ApiObserver<BindGameRoleBean>() {
                    override fun onSuccess(t: BindGameRoleBean?) {
                        ToastUtils2.showToast("绑定成功～")
                        // Closes this screen once the binding succeeds; on error the screen stays
                        // open and shows the server's message.
                        finish()
                    }

                    override fun onError(e: ApiException?) {
                        ToastUtils2.showToast(e?.errorUserMsg)
                    }

                })
        }
    }

    private fun loadServers() {
        gid?.run {
            ApiManager.service.getGameRoles(this)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(object : ApiObserver<List<GameRolesBean>>() {
                    override fun onSuccess(t: List<GameRolesBean>?) {
                        // A null list shows nothing and no toast, while an empty list shows the
                        // "no roles" toast.
                        if (t == null) return
                        if (t.isNotEmpty()) {
                            val options = mutableListOf<String>()
                            t.forEach {
                                // A null server name becomes an empty string rather than being
                                // skipped, so option positions stay equal to positions in t.
                                options.add(it.server_name ?: "")
                            }
                            DialogOptionPicker.showPicker(
                                supportFragmentManager,
                                "选择服务器",
                                serverIndex,
                                options,
                                object : DialogOptionPicker.OptionResultListener {
                                    override fun onSelected(index: Int) {
                                        serverIndex = index
                                        // Because options was built in the same order as t, the
                                        // picker index maps straight back to the role entry.
                                        selectedRole = t[serverIndex]
                                        binding.tvServiceName.text = selectedRole?.server_name
                                        binding.tvRoleID.text = selectedRole?.role_id
                                    }

                                })
                        } else {
                            ToastUtils2.showToast("该游戏暂时没有找到角色～")
                        }
                    }

                    override fun onError(e: ApiException?) {
                        ToastUtils2.showToast(e?.errorUserMsg)
                    }

                })
        }
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle("添加游戏角色")
            .createTitleBar()
    }

    private fun loadGames() {
        ApiManager.service.getIndex()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<GameTabBean>>() {

                override fun onSuccess(t: List<GameTabBean>?) {
                    if (t == null) return
                    if (t.isNotEmpty()) {
                        val gameNames = mutableListOf<String>()
                        t.forEach {
                            // A null name becomes an empty string so picker indexes line up with
                            // t.
                            gameNames.add(it.game_name ?: "")
                        }
                        DialogOptionPicker.showPicker(
                            supportFragmentManager,
                            "选择游戏",
                            gameIndex,
                            gameNames,
                            object : DialogOptionPicker.OptionResultListener {
                                override fun onSelected(index: Int) {
                                    // Only a real change of game resets the server choice. For
                                    // example, with gid "A" selected, picking "B" clears the role
                                    // and shows the placeholder text, while picking "A" again
                                    // keeps the current role.
                                    if (t[index].gid != gid) {
                                        selectedRole = null
                                        serverIndex = -1
                                        binding.tvServiceName.setText(R.string.please_select_server)
                                        binding.tvRoleID.text = ""
                                    }
                                    gameIndex = index
                                    gid = t[gameIndex].gid
                                    binding.tvGameName.text = gameNames[gameIndex]
                                }

                            })
                    } else {
                        ToastUtils2.showToast("暂未找到游戏～")
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

            })
    }

    companion object {
        fun start(context: Context?) {
            // If no Activity can be resolved from the context, nothing is started.
            ActivityUtils.getActivityByContext(context)?.run {
                ActivityUtils.startActivity(this, AddGameRoleActivity::class.java)
            }
        }
    }

}
