/*
 * A grid adapter over path strings, whose list always ends with an empty-string add entry whenever
 * there are fewer than MAX_COUNT pictures. setNewInstance enforces this for every update, and
 * removePicture and getPictures go through it or strip the entry back out. convert draws either
 * the add tile or a picture with its delete mark.
 */
package com.aldano.star.main.publish

import android.view.View
import android.view.ViewGroup
import app.image2.loadUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemPublishAddImageBinding

/**
 * Pictures of an image-text post: local paths or uploaded urls, followed by an add entry while
 * fewer than [MAX_COUNT] are chosen.
 */
class PublishSelectPictureAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_add_image) {

    companion object {
        const val MAX_COUNT = 9

        /** The add entry is an empty path. */
        private const val ADD_ITEM = ""
    }

    init {
        // These clicks arrive as item-child clicks, and the fragment tells the delete mark and the
        // add tile apart by view id.
        addChildClickViewIds(R.id.iv_clean, R.id.rl_item)
    }

    /** The chosen pictures, without the add entry. */
    fun getPictures(): MutableList<String> = data.filterNot { it == ADD_ITEM }.toMutableList()

    fun removePicture(position: Int) {
        // Any position in the list can be removed; the add entry is put back by the rebuild either
        // way.
        if (position !in data.indices) return
        data.removeAt(position)
        // Rebuilding makes the add entry reappear once below the maximum: nine pictures with no
        // add tile, minus one, become eight plus the add tile.
        setNewInstance(getPictures())
    }

    override fun setNewInstance(list: MutableList<String>?) {
        // The given list is copied rather than kept, and null gives an empty copy that holds only
        // the add entry.
        val updated = ArrayList<String>()
        list?.let { updated.addAll(it) }
        // Nine pictures get no add entry, so the grid cannot grow past MAX_COUNT.
        if (updated.size < MAX_COUNT) {
            updated.add(ADD_ITEM)
        }
        super.setNewInstance(updated)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemPublishAddImageBinding.bind(it) }

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = holder.requireBinding<ItemPublishAddImageBinding>()
        if (item == ADD_ITEM) {
            binding.rlImg.visibility = View.GONE
            binding.ivItem.visibility = View.GONE
            binding.ivClean.visibility = View.GONE
            binding.rlItem.visibility = View.VISIBLE
        } else {
            binding.rlImg.visibility = View.VISIBLE
            binding.ivItem.visibility = View.VISIBLE
            binding.ivClean.visibility = View.VISIBLE
            binding.rlItem.visibility = View.GONE
            // The item may be a local path or a url; both go to the same loader.
            binding.ivItem.loadUrl(item)
        }
    }
}
