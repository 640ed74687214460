/*
 * Binds each strategy group row. Every row gets a fresh vertical StrategyAdapter; groups of type
 * "2" also get a horizontal label row, and the chosen label decides which post list is shown and
 * which type id the all-strategies button passes to StrategyActivity. Other groups show their own
 * post list. The chosen index is kept on the bean as currentLabelPosition, so rebinding a row
 * restores it.
 */
package com.aldano.star.main.game.detail.strategy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.GameStrategyItemBean
import com.aldano.star.databinding.ItemGameStrategyBinding
import com.aldano.star.main.game.detail.strategy.list.StrategyActivity
import app.common.setThrottledClickListener
import app.image2.BooleanConverter

class GameStrategyAdapter : BaseQuickAdapter<GameStrategyItemBean, BaseViewHolder>(R.layout.item_game_strategy) {
    /**
     * Attaches the view binding through GameStrategyBinder so convert can read it with
     * requireBinding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = super.onCreateDefViewHolder(parent, viewType).bindHolder(GameStrategyBinder)
    override fun convert(holder: BaseViewHolder, item: GameStrategyItemBean) {
        val binding = holder.requireBinding<ItemGameStrategyBinding>()
        binding.tvTitle.text = item.title
        // Recreated on each bind so a recycled row never keeps the previous group's posts.
        binding.rvStrategy.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = StrategyAdapter()
        binding.rvStrategy.adapter = adapter
        // Only the string "2" takes the label path; any other type, null included, shows post_list
        // directly.
        if (item.type == "2") {
            bindLabels(binding, item, adapter)
        } else {
            binding.rvLabel.visibility = View.GONE
            adapter.setNewInstance(item.post_list)
            binding.tvStrategy.setThrottledClickListener {
                StrategyActivity.start(context, gid = item.gid, title = item.title, strategyId = item.id, typeId = null)
            }
            binding.tvStrategy.setTitleText(item.is_show_jump, item.title)
        }
    }

    private fun bindLabels(binding: ItemGameStrategyBinding, item: GameStrategyItemBean, adapter: StrategyAdapter) {
        binding.rvLabel.visibility = View.VISIBLE
        binding.rvLabel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val labelAdapter = GameStrategyLabelAdapter()
        binding.rvLabel.adapter = labelAdapter
        labelAdapter.setNewInstance(item.type_post_list)
        // With a null or empty label list, nothing is selected, the fresh inner list stays
        // empty and the strategy button is hidden.
        if (item.type_post_list.isNullOrEmpty()) {
            binding.tvStrategy.visibility = View.GONE
            binding.tvStrategy.setOnClickListener(null)
            return
        }
        // The first bind defaults to the first label; later binds reuse the stored index.
        if (item.currentLabelPosition == null) {
            item.currentLabelPosition = 0
        }
        // Example: three labels with currentLabelPosition 2 mark the third label selected and load
        // its post_list.
        val selectItem = item.type_post_list[item.currentLabelPosition ?: 0]
        selectItem.isSelected = true
        adapter.setNewInstance(selectItem.post_list)
        binding.tvStrategy.setTitleText(selectItem.is_show_jump, selectItem.title)
        // The label selected at click time decides which strategy list is opened
        binding.tvStrategy.setThrottledClickListener {
            val currentItem = item.type_post_list[item.currentLabelPosition ?: 0]
            StrategyActivity.start(context, gid = item.gid, title = item.title, strategyId = item.id, typeId = currentItem.id)
        }
        labelAdapter.setOnItemClickListener { _, _, position ->
            labelAdapter.getItem(item.currentLabelPosition ?: 0).isSelected = false
            labelAdapter.notifyItemChanged(item.currentLabelPosition ?: 0)
            labelAdapter.getItem(position).isSelected = true
            labelAdapter.notifyItemChanged(position)
            val labelItem = item.type_post_list[position]
            adapter.setNewInstance(labelItem.post_list)
            binding.tvStrategy.setTitleText(labelItem.is_show_jump, labelItem.title)
            // Saved last, so the button listener and later rebinds read the new index.
            item.currentLabelPosition = position
        }
    }

    /**
     * Shows the all-strategies text for the title only when isShow parses as true; otherwise the
     * view is GONE.
     */
    private fun TextView.setTitleText(isShow: String?, title: String?) {
        if (BooleanConverter.parseBoolean(isShow)) {
            visibility = View.VISIBLE
            text = "全部「${title}」的攻略"
        } else {
            visibility = View.GONE
        }
    }

}
