/*
 * Lets the user pick up to three distinct topics from a paged topic list. `TopicListPage` and
 * `TopicListAdapter` supply the list rows. `selectedTopics` holds the picks, seeded from the
 * launch arguments and mirrored in `AddTopicAdapter`. A tap on a list row adds to it and a tap on
 * a chip's delete icon removes from it. After each change, `refreshSelectedState` toggles the
 * header and chip row. Confirm posts the selection as an event and closes the activity.
 */
package com.aldano.star.main.publish.topic

import android.os.Bundle
import android.view.View
import app.common.setThrottledClickListener
import app.network.ToastUtils2
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.TopicBean
import com.aldano.star.databinding.FragmentAddTopicBinding
import com.aldano.star.widget.CustomFlexboxLayoutManager
import content.TopicListPage
import event.Event

class AddTopicListFragment : BaseListFragment<TopicBean, TopicListPage, TopicListAdapter>() {
    private val binding by FragmentBindingDelegate(FragmentAddTopicBinding::class.java)
    private val topicAdapter by lazy { AddTopicAdapter() }

    /**
     * Stays null until the arguments provide a list or the first topic is picked. The click
     * handlers keep it free of duplicates and at no more than three entries.
     */
    private var selectedTopics: MutableList<TopicBean>? = null
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_add_topic
    }

    override fun initView(view: View?) {
        super.initView(view)
        with(binding) {
            rvAddTopic.setLayoutManager(CustomFlexboxLayoutManager(requireContext()))
            rvAddTopic.setAdapter(topicAdapter)
            // Hides the header and chip row when nothing is preselected. It shows them with the
            // count otherwise.
            refreshSelectedState()
            topicAdapter.setList(selectedTopics)
            topicAdapter.setOnItemChildClickListener { _, view, position -> onDeleteItemClick(view, position) }
            adapter.setOnItemClickListener { _, view, position -> onTopicItemClick(view, position) }
            ivClose.setThrottledClickListener { findBaseActivity()?.finish() }
            // The posted list is the same `selectedTopics` instance and may be null if nothing was
            // ever chosen.
            tvConfirm.setThrottledClickListener {
                // 发送选中的话题
                EventDispatcher.getInstance().post(Event(140200, selectedTopics))
                findBaseActivity()?.finish()
            }
        }
    }

    private fun onDeleteItemClick(view: View, position: Int) {
        // The child click listener fires for any registered child view, so the id is checked
        // first.
        if (view.id == R.id.ivDelete) { //移除
            selectedTopics?.removeAt(position)
            topicAdapter.setList(selectedTopics)
            refreshSelectedState()
        }
    }

    private fun onTopicItemClick(view: View?, position: Int) {
        val topicBean = adapter.data[position]
        if (selectedTopics == null) {
            selectedTopics = ArrayList()
        }
        // The duplicate check relies on `TopicBean` equality. The cap is tested only for new
        // topics: with 2 selected, a new pick makes 3; with 3 selected, a new pick only shows the
        // limit toast.
        if (!selectedTopics!!.contains(topicBean)) { //检查是否有重复添加
            if (selectedTopics!!.size < 3) {
                selectedTopics!!.add(topicBean)
                refreshSelectedState()
                topicAdapter.setList(selectedTopics)
            } else {
                ToastUtils2.showToast(R.string.add_topic_max_hint)
            }
        } else {
            ToastUtils2.showToast(R.string.add_topic_repeat_hint)
        }
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // These arguments are the activity's extras, so this is the list passed to
        // `AddTopicActivity.start`.
        selectedTopics = arguments?.getParcelableArrayList(AddTopicActivity.EXTRA_USER_SELECT_TOPIC)
    }

    private fun refreshSelectedState() {
        if (selectedTopics.isNullOrEmpty()) {
            with(binding) {
                tvAddTopic.setVisibility(View.GONE)
                rvAddTopic.setVisibility(View.GONE)
            }
        } else {
            with(binding) {
                tvAddTopic.setVisibility(View.VISIBLE)
                rvAddTopic.setVisibility(View.VISIBLE)
                // For example, two selected topics give a header ending in "（2/3）". The 3 matches
                // the cap in `onTopicItemClick`.
                tvAddTopic.setText("已添加话题（${selectedTopics?.size}/3）")
            }
        }
    }

    override fun createAdapter(): TopicListAdapter {
        return TopicListAdapter()
    }

    override fun createPresenter(): TopicListPage {
        return TopicListPage(this)
    }
}
