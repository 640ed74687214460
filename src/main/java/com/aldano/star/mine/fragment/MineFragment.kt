/*
 * Shows the profile ("mine") tab. On load it checks login state and either requests the current
 * user's profile and bound game role from the service or fills both panels with placeholders. Both
 * responses go to setUserData and setRoleData, where null means "show defaults", so failures,
 * empty results and logged-out state all render the same fallback. initView sets up the feature
 * grid and then wires the clicks. Most header views open screens through onClickByLogin, and grid
 * taps check login themselves, sending logged-out users to LoginActivity.
 */
package com.aldano.star.mine.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.aldano.common.base.fragment.BaseFragment
import app.rx.RxTransformers
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.utils.MultipleClickUtil
import com.aldano.common.utils.setNetImage
import com.aldano.common.utils.setResourceImage
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.bean.MyRoleListBean
import com.aldano.star.databinding.FragmentMineBinding
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.mine.activity.FeedbackActivity
import com.aldano.star.mine.activity.GameCustomerServiceListActivity
import com.aldano.star.mine.activity.GameRoleManagerActivity
import com.aldano.star.mine.activity.MineArticleListActivity
import com.aldano.star.mine.activity.MineCommentListActivity
import com.aldano.star.mine.activity.MineInfoActivity
import com.aldano.star.mine.activity.MineRelationListActivity
import com.aldano.star.mine.activity.UserHomeActivity
import com.aldano.star.mine.adapter.MineFragmentOtherFeatureAdapter
import com.aldano.star.mine.data.MineFragmentOtherFeatureData
import com.aldano.star.old.ui.LoginActivity
import com.aldano.star.old.ui.SettingActivity
import com.aldano.star.utils.MAppUtils.onClickByLogin
import com.trello.rxlifecycle2.android.FragmentEvent

/**
 * describe：我的
 */
class MineFragment : BaseFragment() {
    private val binding: FragmentMineBinding by FragmentBindingDelegate(FragmentMineBinding::class.java)

    private val mineFragmentOtherFeatureAdapter by lazy { MineFragmentOtherFeatureAdapter() }
    /**
     * Holds every MineFragmentOtherFeatureData constant in declaration order. The same list feeds
     * the adapter and the grid click handler, so a tapped position indexes straight back into this
     * list.
     */
    private val otherFeatureList = MineFragmentOtherFeatureData.values().toMutableList()


    override fun getContentViewId(savedInstanceState: Bundle?) = R.layout.fragment_mine

    override fun initView(view: View?) {
        super.initView(view)
        // Four columns per row, so a list of six entries would fill one row of four and a second
        // row of two.
        binding.rvOtherFeature.layoutManager = GridLayoutManager(context, 4)
        binding.rvOtherFeature.adapter = mineFragmentOtherFeatureAdapter
        mineFragmentOtherFeatureAdapter.setList(otherFeatureList)

        initViewClick()
    }

    override fun loadData() {
        super.loadData()
        // When logged out, no request is made and both panels are reset to their placeholder
        // state.
        if (UserInfoManager.isLogin()) {
            getUserInfo()
            getUseGameRole()
        } else {
            setUserData(null)
            setRoleData(null)
        }
    }

    private fun getUserInfo() {
        // Uses the shared transformer bound to this fragment, while getUseGameRole composes
        // scheduling and lifecycle binding separately.
        AppModule.service.getUserInfo()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<CurrentUserInfoBean>() {
                override fun onSuccess(response: CurrentUserInfoBean?) {
                    if (response != null) {
                        // A non-null profile is stored in UserInfoManager before it is rendered,
                        // so the manager holds the same data the header shows.
                        UserInfoManager.setCurrentUserInfo(response)
                        setUserData(response)
                    } else {
                        setUserData(null)
                    }
                }

                // Any API error shows the same placeholder header as the logged-out state.
                override fun onFailure(e: ApiException?) {
                    setUserData(null)
                }
            })
    }

    private fun getUseGameRole() {
        AppModule.service.getUseGameRole()
            .compose(RxTransformers.schedulersTransformer())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object : BaseObserver<MyRoleListBean>() {
                override fun onSuccess(response: MyRoleListBean?) {
                    // A role whose id is null or blank counts as no bound role, as does a null
                    // response.
                    if (response?.id.isNullOrBlank()) {
                        setRoleData(null)
                    } else {
                        setRoleData(response)
                    }
                }

                override fun onFailure(e: ApiException?) {
                    setRoleData(null)
                }
            })
    }

    /**
     * A null argument means no user: it resets the avatar to the default drawable, shows the login
     * prompt as the nickname and zeroes the counts.
     */
    private fun setUserData(currentUserInfoBean: CurrentUserInfoBean?) {
        if (currentUserInfoBean != null) {
            binding.ivAvatar.setNetImage(currentUserInfoBean.headimage, R.drawable.default_avatar)
            binding.tvNickname.text = currentUserInfoBean.nickname
            binding.tvSignature.text = currentUserInfoBean.personal_signature
            // The counts are rendered with toString, so whatever numeric values the bean holds
            // appear as they are.
            binding.tvFollowCount.text = currentUserInfoBean.follow_num.toString()
            binding.tvFansCount.text = currentUserInfoBean.fans_num.toString()
            binding.tvGetLikeCount.text = currentUserInfoBean.be_like_num.toString()
        } else {
            binding.ivAvatar.setResourceImage(R.drawable.default_avatar)
            binding.tvNickname.text = getString(R.string.click_login)
            // Clearing every field stops a previous user's signature and counts from staying on
            // screen after logout or a failed request.
            binding.tvSignature.text = ""
            binding.tvFollowCount.text = "0"
            binding.tvFansCount.text = "0"
            binding.tvGetLikeCount.text = "0"
        }
    }

    private fun setRoleData(gameRolesBean: MyRoleListBean?) {
        if (gameRolesBean != null) {
            binding.tvLV.visibility = View.VISIBLE
            binding.ivGameIcon.setNetImage(gameRolesBean.icon, R.drawable.default_game_icon)
            binding.tvGameRole.text = gameRolesBean.role_name
            binding.tvGameService.text = gameRolesBean.server_name
            // For example, a role at level 12 shows "Lv.12".
            binding.tvLV.text = "Lv.${gameRolesBean.level}"
        } else {
            // INVISIBLE keeps the level badge's space in the layout, unlike GONE, so neighbouring
            // views do not shift when no role is bound.
            binding.tvLV.visibility = View.INVISIBLE
            binding.ivGameIcon.setResourceImage(R.drawable.default_game_icon)
            binding.tvGameRole.text = getString(R.string.no_bind_role)
            binding.tvGameService.text = getString(R.string.no_service)
        }
    }


    private fun initViewClick() {
        // Settings goes through MultipleClickUtil's click extension instead of onClickByLogin, so
        // it opens without login.
        binding.ivSetting.setOnClickListener {
            with(MultipleClickUtil) {
                it.click {
                    SettingActivity.start(requireContext())
                }
            }
        }

        // Avatar, nickname and signature all open the same profile-info screen.
        binding.ivAvatar.onClickByLogin(requireContext()) {
            MineInfoActivity.startActivity(requireContext())
        }
        binding.tvNickname.onClickByLogin(requireContext()) {
            MineInfoActivity.startActivity(requireContext())
        }
        binding.tvSignature.onClickByLogin(requireContext()) {
            MineInfoActivity.startActivity(requireContext())
        }
        binding.tvUserHome.onClickByLogin(requireContext()) {
            // Opens the home screen for the id UserInfoManager currently reports.
            UserHomeActivity.startActivity(requireContext(), UserInfoManager.getUserID())
        }

        // Label and count views open the same relation list. Following passes index 0 and fans
        // passes index 1, each with its own title.
        binding.tvFollowCount.onClickByLogin(requireContext()) { MineRelationListActivity.startActivity(requireContext(), "关注", 0) }
        binding.tvFollow.onClickByLogin(requireContext()) { MineRelationListActivity.startActivity(requireContext(), "关注", 0) }
        binding.tvFans.onClickByLogin(requireContext()) { MineRelationListActivity.startActivity(requireContext(), "粉丝", 1) }
        binding.tvFansCount.onClickByLogin(requireContext()) { MineRelationListActivity.startActivity(requireContext(), "粉丝", 1) }

        binding.clGame.onClickByLogin(requireContext()) { GameRoleManagerActivity.startActivity(requireContext()) }

        // The adapter listener is not a View, so login is checked here directly instead of through
        // onClickByLogin.
        mineFragmentOtherFeatureAdapter.setOnItemClickListener { _, _, position ->
            if (UserInfoManager.isLogin()) {
                // Constants without a branch below fall into else and do nothing when tapped.
                otherFeatureList[position].run {
                    when (this) {
                        // The three article lists share one activity, told apart by type 0, 1 or
                        // 2, with the feature's name passed as the title.
                        MineFragmentOtherFeatureData.WDFT -> MineArticleListActivity.startActivity(requireContext(), featureName, 0)
                        MineFragmentOtherFeatureData.WDSC -> MineArticleListActivity.startActivity(requireContext(), featureName, 1)
                        MineFragmentOtherFeatureData.LLJL -> MineArticleListActivity.startActivity(requireContext(), featureName, 2)
                        MineFragmentOtherFeatureData.YJFK -> FeedbackActivity.startActivity(requireContext())
                        MineFragmentOtherFeatureData.KFZX -> GameCustomerServiceListActivity.startActivity(requireContext())
                        MineFragmentOtherFeatureData.WDPL-> MineCommentListActivity.startActivity(requireContext(), featureName, 0)
                        else -> {}
                    }
                }
            } else {
                // Passes the nullable context, unlike the branches above, which call
                // requireContext.
                LoginActivity.start(context)
            }

        }
    }

    /**
     * Deferred loading just runs loadData again, so it repeats the login check and both requests.
     */
    override fun lazyLoad() {
        loadData()
    }
}
