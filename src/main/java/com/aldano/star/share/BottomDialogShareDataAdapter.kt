/*
 * Binds share options to grid cells: each ShareUtils.ShareData item puts its icon and name into an
 * item view binding that is attached to the holder when the holder is created.
 */
package com.aldano.star.share

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemBottomDialogShareDataBinding

class BottomDialogShareDataAdapter :
    BaseQuickAdapter<ShareUtils.ShareData, BaseViewHolder>(R.layout.item_bottom_dialog_share_data) {

    /**
     * shareIcon is a drawable resource id.
     */
    override fun convert(holder: BaseViewHolder, item: ShareUtils.ShareData) {
        with(holder.requireBinding<ItemBottomDialogShareDataBinding>()) {
            ivIcon.setImageResource(item.shareIcon)
            tvName.text = item.shareName
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaches the item binding once per created holder, so convert can fetch it with
        // requireBinding rather than looking up views on every bind.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemBottomDialogShareDataBinding::bind)
    }
}
