/*
 * Hosts the topic picker screen. `start` packs an optional list of already chosen topics into the
 * launch extras. `getLayoutId` then hands those extras to an `AddTopicListFragment` placed in the
 * window's content view.
 */
package com.aldano.star.main.publish.topic

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.bean.TopicBean

class AddTopicActivity : BaseActivity() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one, and adding again would stack a second picker on top.
        if (savedInstanceState == null) BaseFragment.create(AddTopicListFragment::class.java, intent.extras)?.let {
            FragmentUtils.add(supportFragmentManager, it, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }

    companion object {
        const val EXTRA_USER_SELECT_TOPIC = "user_select_topic"
        /**
         * Nothing starts if the context cannot be resolved to an activity. A null list puts a null
         * extra, so the picker opens with no preselected topics. `putParcelableArrayList` needs an
         * `ArrayList`, hence the copy via `toCollection`.
         */
        fun start(context: Context, list: List<TopicBean>? = null) {
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(
                    Bundle().apply {
                        putParcelableArrayList(
                            EXTRA_USER_SELECT_TOPIC,
                            list?.map { topic -> topic }?.toCollection(ArrayList())
                        )
                    },
                    it, AddTopicActivity::class.java
                )
            }
        }
    }
}
