package com.aldano.star.share

import android.view.ViewGroup
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.base.view.getViewBinding
import com.aldano.base.view.withBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemBottomShareDialogBinding

class PostShareDialogAdapter : BaseQuickAdapter<ShareDialogData, BaseViewHolder>(R.layout.item_bottom_share_dialog){
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      // Binds the item view once when the holder is created, so convert only fetches the stored
      // binding.
      return  super.onCreateDefViewHolder(parent, viewType).withBinding {
            ItemBottomShareDialogBinding.bind(it)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ShareDialogData) {
        val viewBinding:ItemBottomShareDialogBinding = holder.getViewBinding()
        // The icon resource and label come straight from the enum entry.
        viewBinding.ivIcon.setImageDrawable(ResourceUtils.getDrawable(item.shareIcon))
        viewBinding.tvName.text = item.shareName
    }
}
