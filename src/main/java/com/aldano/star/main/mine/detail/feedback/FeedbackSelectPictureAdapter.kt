package com.aldano.star.main.mine.detail.feedback

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemFeedbackSelectPictureBinding
import app.image2.loadUrl

class FeedbackSelectPictureAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(
    R.layout.item_feedback_select_picture,
) {
    
    /**
     * Placeholder items are recognised by comparing customData with this marker, the same value
     * given to customData when the placeholder is built.
     */
    private val addMarker = "addItem"
    
    init {
        addChildClickViewIds(R.id.ivAdd, R.id.ivPicture, R.id.ivDelete)
    }
    
    /** 删除指定位置的图片并重新刷新列表。 */
    fun removePicture(position: Int) {
        // Positions outside the current list, including negative ones, are ignored.
        if (position !in data.indices) {
            return
        }
        data.removeAt(position)
        // getPictures() drops the old placeholder and setNewInstance adds a fresh one, so only one
        // ever exists. For example, removing one of 6 pictures leaves 5 pictures plus the add item.
        setNewInstance(getPictures())
    }
    
    /** 对外只暴露真实选择的本地图片，屏蔽内部新增占位项。 */
    fun getPictures(): MutableList<LocalMedia> = data.filterNot { it.customData == addMarker }.toMutableList()
    
    /** 更新数据时，不足 6 张则在末尾补上新增按钮。 */
    override fun setNewInstance(data: MutableList<LocalMedia>?) {
        // Items are copied into a new list, so the adapter never holds the caller's list.
        val updated = ArrayList<LocalMedia>()
        if (data != null) {
            updated.addAll(data)
        }
        // The placeholder is only added below 6 pictures and always goes last. With 6 or more
        // pictures there is none.
        if (updated.size < 6) {
            updated.add(LocalMedia().apply {
                customData = addMarker
            })
        }
        super.setNewInstance(updated)
    }
    
    /** 按 ViewBinding 创建图片反馈输入项。 */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemBinderFactory)
    
    /** 渲染图片项或新增入口。 */
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val binding = holder.requireBinding<ItemFeedbackSelectPictureBinding>()
        if (item.customData == addMarker) {
            binding.rlPicture.visibility = android.view.View.GONE
            binding.ivAdd.visibility = android.view.View.VISIBLE
        } else {
            binding.rlPicture.visibility = android.view.View.VISIBLE
            binding.ivAdd.visibility = android.view.View.GONE
            binding.ivPicture.loadUrl(item.realPath)
        }
    }
    
    /** 统一管理反馈图片项 ViewBinding 与视图的绑定工厂。 */
    private object ItemBinderFactory : (android.view.View) -> ItemFeedbackSelectPictureBinding {
        override fun invoke(view: android.view.View) = ItemFeedbackSelectPictureBinding.bind(view)
    }
}
