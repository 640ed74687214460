/*
 * Binds each IM message to a game-message card. The custom element's bytes are decoded as UTF-8
 * JSON into CustomMessageBean, and its action_content fills the title, time, body, optional cover
 * and jump controls. Holders get a view binding when created, which convert then fetches.
 */
package com.aldano.star.main.message.game

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemGameMessageBinding
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomMessageBean
import app.common.JumpRouter
import app.common.setThrottledClickListener
import app.image2.loadWithOptions

class GameMessageAdapter :
    BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_game_message) {
    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        val json = item.customElem.data
        val bean = GsonUtils.fromJson(
            String(json, Charsets.UTF_8),
            CustomMessageBean::class.java
        )
        with(holder.requireBinding<ItemGameMessageBinding>()) {
                // All view updates and the click listener depend on action_content being present.
                bean.action_content?.let { content ->

                    tvTitle.text = content.title

                    tvTime.text = content.send_time

                    tvContent.text = content.content

                    // 根据是否有图片显示或隐藏 ivCover
                    if (content.image_url.isNullOrEmpty()) {
                        // Null and empty URLs both hide the cover. Any other value shows it and
                        // loads that URL.
                        ivCover.isVisible = false
                    } else {
                        ivCover.isVisible = true
                        ivCover.loadWithOptions(content.image_url)
                    }

                    // 根据 jumpType 控制跳转相关视图的可见性
                    if (content.jump_type == "0") {
                        // Only the exact string "0" hides the detail text and arrow. Any other
                        // value, null included, shows them. The line becomes invisible rather than
                        // gone, so the row keeps its height.
                        tvDetail.isVisible = false
                        ivNext.isVisible = false
                        line.isInvisible = true
                    } else {
                        tvDetail.isVisible = true
                        ivNext.isVisible = true
                        line.isVisible = true
                    }

                    // 点击按消息内容跳转
                    root.setThrottledClickListener {
                        // The listener is set on every bind, so a reused row routes clicks with
                        // its current content, whatever jump_type says.
                        JumpRouter.jumpByCustomMessage(
                            context, content
                        )
                    }
                }
            }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaching the binding here is what lets requireBinding in convert succeed.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemGameMessageBinding.bind(it) }
    }
}
