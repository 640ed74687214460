/*
 * Fills each grid cell of both share dialogs with an entry's icon and label. onCreateDefViewHolder
 * attaches an item view binding to every new holder, so convert can fetch it with requireBinding
 * instead of looking up views.
 */
package com.aldano.star.share

import android.view.ViewGroup
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemBottomShareDialogBinding

class PostShareDialogAdapter : BaseQuickAdapter<ShareDialogData, BaseViewHolder>(R.layout.item_bottom_share_dialog){
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      return  super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemBottomShareDialogBinding.bind(it)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ShareDialogData) {
        val viewBinding:ItemBottomShareDialogBinding = holder.requireBinding()
        // The icon comes from the entry's drawable resource id, and the label from shareName.
        viewBinding.ivIcon.setImageDrawable(ResourceUtils.getDrawable(item.shareIcon))
        viewBinding.tvName.text = item.shareName
    }
}
