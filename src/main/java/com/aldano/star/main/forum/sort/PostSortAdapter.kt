/*
 * Lists post sort options, showing each option's name on a grey background when it equals
 * selectedSortType and on white otherwise. setSortType only stores the selection. Rows are
 * repainted only when convert runs again, so callers must refresh the adapter after changing the
 * selection.
 */
package com.aldano.star.main.forum.sort

import android.view.ViewGroup
import app.image2.AppContext
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemPostSortBinding
import com.aldano.star.main.forum.SortType

class PostSortAdapter :
    BaseQuickAdapter<SortType, BaseViewHolder>(R.layout.item_post_sort, null) {

    var selectedSortType: SortType? = null

    override fun convert(holder: BaseViewHolder, item: SortType) {
        val binding = holder.requireBinding<ItemPostSortBinding>()
        binding.tvSortName.text = item.sortName
        // The comparison uses SortType equality. A null selection matches no item, so every row is
        // white.
        if (selectedSortType == item){
            binding.tvSortName.setBackgroundColor(AppContext.getColor(R.color.color_EDEEEF))
        }
        else{
            binding.tvSortName.setBackgroundColor(AppContext.getColor(R.color.color_FFFFFF))
        }
    }

    fun setSortType(sortType: SortType){
        selectedSortType = sortType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each holder gets its row binding once here, so convert can fetch it with requireBinding
        // instead of binding again.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemPostSortBinding.bind(it)
        }
    }
}
