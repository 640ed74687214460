package com.aldano.star.message.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ResourceUtils
import com.aldano.common.base.fragment.BaseFragment
import app.rx.RxTransformers
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.utils.MultipleClickUtil
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.HomeMessageBean
import com.aldano.star.databinding.FragmentMessageBinding
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.mine.activity.GameCustomerServiceListActivity
import com.aldano.star.mine.activity.MineCommentListActivity
import com.aldano.star.widget.CommonDialog1

class MessageFragment : BaseFragment() {

    private val binding: FragmentMessageBinding by FragmentBindingDelegate(FragmentMessageBinding::class.java)

    override fun getContentViewId(savedInstanceState: Bundle?): Int = R.layout.fragment_message

    private val systemMessageListFragment: SystemMessageListFragment? by lazy {
        create(SystemMessageListFragment::class.java, null)
    }

    override fun initView(view: View) {
        super.initView(view)

        binding.ivAllRead.setOnClickListener {
            with(MultipleClickUtil) {
                it.click {
                    CommonDialog1(requireContext())
                        .setTitle("是否全部设为已读？")
                        .setOnClickListener(object : CommonDialog1.OnClickListener() {
                            override fun onClickBottomBtnRight() {
                                setAllReadStatus(3)
                            }
                        })
                        .show()
                }
            }
        }

        binding.tvReplyMine.setOnClickListener {
            with(MultipleClickUtil) {
                it.click {
                    setAllReadStatus(1)
                    MineCommentListActivity.startActivity(
                        requireContext(),
                        binding.tvReplyMine.text.toString(), 1
                    )
                }
            }
        }
        binding.tvGetLike.setOnClickListener {
            with(MultipleClickUtil) {
                it.click {
                    setAllReadStatus(2)
                    MineCommentListActivity.startActivity(
                        requireContext(),
                        binding.tvGetLike.text.toString(), 2
                    )
                }
            }
        }

        binding.tvCallCenter.setOnClickListener {
            with(MultipleClickUtil) {
                it.click {
                    GameCustomerServiceListActivity.startActivity(
                        requireContext(),
                    )
                }
            }
        }

        systemMessageListFragment?.let {
            FragmentUtils.replace(childFragmentManager, it, R.id.frameLayout, false)
        }
    }

    private fun setAllReadStatus(type: Int) {
        AppModule.service.setAllReadStatus(type)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<Any?>() {
                override fun onBaseSuccess(response: BaseResponse<Any?>?) {
                    super.onBaseSuccess(response)
                    systemMessageListFragment?.refreshData()
                    loadData()
                }

                override fun onSuccess(response: Any?) {
                }

                override fun onFailure(e: ApiException?) {

                }
            })
    }

    override fun loadData() {
        super.loadData()
        if (UserInfoManager.isLogin()) {
            AppModule.service.getHomeMessage()
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(object : BaseObserver<HomeMessageBean?>() {
                    override fun onSuccess(response: HomeMessageBean?) {
                        response?.let {
                            when {
                                it.unread_reply_num != null -> {
                                    if (it.unread_reply_num!! > 0) {
                                        binding.tvReplyMine.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            ResourceUtils.getDrawable(R.drawable.icon_message_reply_mine_red),
                                            null,
                                            null
                                        )
                                    } else {
                                        binding.tvReplyMine.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            ResourceUtils.getDrawable(R.drawable.icon_message_reply_mine),
                                            null,
                                            null
                                        )
                                    }
                                }
                            }
                            when {
                                it.unread_like_num != null -> {
                                    if (it.unread_like_num!! > 0) {
                                        binding.tvGetLike.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            ResourceUtils.getDrawable(R.drawable.icon_message_get_like_red),
                                            null,
                                            null
                                        )
                                    } else {
                                        binding.tvGetLike.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            ResourceUtils.getDrawable(R.drawable.icon_message_get_like),
                                            null,
                                            null
                                        )
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(e: ApiException?) {

                    }

                })
        }
    }

    override fun lazyLoad() {
        loadData()
    }

}
