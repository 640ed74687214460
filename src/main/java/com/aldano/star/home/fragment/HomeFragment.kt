/*
 * Fetches the list of game tabs when the view is set up, then builds one GameItemFragment per game
 * and links a tab strip to a pager that cannot be swiped, so each one keeps the other in step.
 * When the page changes, the column chosen inside that page's fragment goes to isShowPublishBt,
 * which stores it and shows or hides the publish button. Tapping publish makes the user log in
 * first, then records the current game and opens a dialog. The dialog's image and video branches
 * read both stored values to start the next screen, so those fields must be set before either
 * branch runs.
 */
package com.aldano.star.home.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.common.base.fragment.BaseFragment
import app.rx.RxTransformers
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.utils.YesOrNo
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.bean.GameTabBean
import com.aldano.star.bean.ItemColumnListBean
import com.aldano.star.databinding.FragmentHomeBinding
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.http.AppModule
import com.aldano.star.main.activity.MainActivity
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.old.ui.LoginActivity
import com.aldano.star.old.ui.NewDetailsActivity
import com.aldano.star.publish.activity.PublishVideoActivity
import com.aldano.star.publish.dialog.PublishCommonDialog
import app.picture.PictureSelector
import com.aldano.tablayout.listener.OnTabSelectListener

class HomeFragment : BaseFragment() {

    private val binding: FragmentHomeBinding by FragmentBindingDelegate(FragmentHomeBinding::class.java)

    /**
     * Holds the column last passed to isShowPublishBt, which tracks the most recently selected
     * page; both launch methods read its id and name.
     */
    private var itemColumnData: ItemColumnListBean? = null
    /**
     * Set only when a logged-in user taps publish; until then both launch methods receive null for
     * the game id and name.
     */
    private var gameTabBean: GameTabBean? = null
    /**
     * Filled in step with registrationFragments, so index i holds the title and the fragment of
     * the same game.
     */
    private val mTitle = ArrayList<String>()
    val registrationFragments = ArrayList<androidx.fragment.app.Fragment>()
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home
    }

    /**
     * Built lazily on the first showDialog, so requireContext runs only once the fragment is
     * attached.
     */
    private val mPublishDialog: PublishCommonDialog by lazy {
        PublishCommonDialog.create(requireContext())
            .setOnImageCallback {
                //进入新的图文详情页
                startNewDetailsActivity()
            }.setOnVideoCallback {
                // Offers only videos; the picked media goes to startPublishActivity, which uses
                // just the first item.
                var chooseMode = SelectMimeType.ofVideo()
                PictureSelector.fromFragment(this@HomeFragment)
                    .setChooseMode(chooseMode)
                    .startPreview {
                        startPublishActivity(it)
                    }

            }
    }

    override fun initView(view: View?) {
        super.initView(view)
        AppModule.service.index.compose(RxTransformers.schedulersTransformer())
            .subscribe(object : BaseObserver<List<GameTabBean>>() {
                override fun onSuccess(list: List<GameTabBean>?) {
                    // On a null or empty list nothing is built and the publish button gets no
                    // click listener.
                    if (!list.isNullOrEmpty()) {
                        // Each game adds one title and one fragment whose arguments carry its gid
                        // and column list.
                        list.map {
                            mTitle.add(it.game_name ?: "")
                            registrationFragments.add(
                                BaseFragment.create(
                                    GameItemFragment::class.java,
                                    Bundle().apply {
                                        putString("gid", it.gid)
                                        putParcelableArrayList("columnList", it.column_list)
                                    })!!)
                        }
                        (attachActivity as? MainActivity)?.isShowPublishBt(list.get(0).column_list?.firstOrNull())
                        binding.apply {

                            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                                override fun onTabSelect(position: Int) {
                                    viewPager.setCurrentItem(position, true)
                                    // The column index comes from the page's columnTabPosition, or
                                    // 0 if the page is not a GameItemFragment; getOrNull gives
                                    // null when it is out of range. For example, a game with 3
                                    // columns and columnTabPosition 1 yields column_list[1].
                                    if (registrationFragments.size > position) {
                                        isShowPublishBt(
                                            list.get(tabLayout.getCurrentTab()).column_list?.let {
                                                it.getOrNull((registrationFragments[position] as? GameItemFragment)?.columnTabPosition ?: 0)
                                            })
                                    }

                                }

                                override fun onTabReselect(position: Int) {}
                            })
                            // With swiping off, pages change only through the tab strip.
                            viewPager.setCanSwipe(false)
                            viewPager.adapter =
                                ViewPagerAdapter(
                                    childFragmentManager,
                                    registrationFragments
                                )
                            // The limit equals the page count, so every game fragment stays alive
                            // and its columnTabPosition survives switching tabs.
                            viewPager.offscreenPageLimit = mTitle.size
                            viewPager.addOnPageChangeListener(object :
                                ViewPager.OnPageChangeListener {
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {

                                }

                                // Repeats the tab-select logic, so the tab strip and the button
                                // update whichever side starts the change.
                                override fun onPageSelected(position: Int) {
                                    tabLayout.setCurrentTab(position)
                                    if (registrationFragments.size > position) {
                                        isShowPublishBt(
                                            list.get(tabLayout.getCurrentTab()).column_list?.let {
                                                it.getOrNull((registrationFragments[position] as? GameItemFragment)?.columnTabPosition ?: 0)
                                            })
                                    }
                                }

                                override fun onPageScrollStateChanged(state: Int) {

                                }
                            })
                            // The titles array follows the same order as the fragments given to
                            // the adapter.
                            tabLayout.setViewPager(
                                viewPager,
                                mTitle.map {
                                    return@map it
                                }.toTypedArray()
                            )
                            // Checked once during setup, against the tab that is current at that
                            // moment.
                            if (list.size > tabLayout.getCurrentTab()) {
                                binding.btPublish.setOnClickListener {
                                    val user = UserInfoManager.isLogin()
                                    //没有登录先去登录
                                    if (!user) {
                                        LoginActivity.start(context)
                                        AppToast.showShortSafe("请先登录")
                                        return@setOnClickListener
                                    }
                                    // Captured at tap time, so it matches the tab shown when the
                                    // dialog opens.
                                    gameTabBean = list.get(tabLayout.getCurrentTab())
                                    mPublishDialog.showDialog()
                                }
                            }
                        }
                    }
                }

                // On failure only the server's user message is shown, and no tabs or pages are
                // created.
                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(e?.errorUserMsg)
                }

            })
    }

    fun isShowPublishBt(columnList: ItemColumnListBean?) {
        itemColumnData = columnList
        // The button is hidden when YesOrNo.bool treats the column's disable_user_posting value as
        // true, and visible otherwise.
        binding.btPublish.visibility = if (YesOrNo.bool(columnList?.disable_user_posting)) View.GONE else View.VISIBLE
    }

    fun startPublishActivity(result: List<LocalMedia>) {
        // An empty pick does nothing; only result[0] is forwarded.
        if (result.isNotEmpty()) {
            PublishVideoActivity.startActivity(
                context,
                gameTabBean?.gid,
                gameTabBean?.game_name,
                itemColumnData?.column_id,
                itemColumnData?.name,
                result[0]
            )
        }
    }

    fun startNewDetailsActivity() {
        // Takes the game name before the gid and the column name before the column id, the reverse
        // of PublishVideoActivity's argument order.
        NewDetailsActivity.startActivity(requireContext(),
            gameTabBean?.game_name,
            gameTabBean?.gid,
            itemColumnData?.name,
            itemColumnData?.column_id)
    }
}
