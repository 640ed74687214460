/*
 * Renders system notifications that arrive as IM messages. The bytes of each V2TIMMessage's custom
 * element are decoded as UTF-8 JSON into a CustomMessageBean, and its action_content supplies the
 * title, time, body, an optional image and a jump target. A row whose bean has no action_content
 * is blanked out. Any other row shows a detail hint when jump_type is not "0" and hands its
 * content to JumpRouter on a throttled tap.
 */
package com.aldano.star.main.message.system_notification

import android.view.ViewGroup
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemSystemNotificationBinding
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomMessageBean
import app.image2.loadUrlDefaults
import app.common.JumpRouter
import app.common.setThrottledClickListener

class SystemNotificationAdapter : BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.item_system_notification) {

    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        // The message's custom element data is decoded and parsed again on every bind, so
        // scrolling a row back into view repeats the work.
        val dataStr=item.customElem.data.toString(Charsets.UTF_8)
        val bean = GsonUtils.fromJson(dataStr, CustomMessageBean::class.java)
        val b = holder.requireBinding<ItemSystemNotificationBinding>()
        // Without action_content the recycled row is cleared and the rest of convert is skipped.
        val content = bean.action_content ?: run {
            b.tvTitle.text = null
            b.tvTime.text = null
            b.tvContent.text = null
            b.ivCover.visibility = View.GONE
            b.tvDetail.visibility = View.GONE
            b.ivNext.visibility = View.GONE
            // Dropping the listener keeps a recycled blank row from opening the previous item's
            // target.
            b.root.setOnClickListener(null)
            return
        }
        //标题
        b.tvTitle.text = content.title
        //时间
        b.tvTime.text = content.send_time
        //内容
        b.tvContent.text = content.content
        //配图
        if (content.image_url.isNullOrEmpty()){
            b.ivCover.visibility=View.GONE
        }else{
            b.ivCover.visibility=View.VISIBLE
            b.ivCover.loadUrlDefaults(content.image_url)
        }
        //"0"为无
        if (content.jump_type=="0"){
            b.tvDetail.visibility=View.GONE
            b.ivNext.visibility=View.GONE
            b.line.visibility=View.INVISIBLE
        }else{
            b.tvDetail.visibility=View.VISIBLE
            b.ivNext.visibility=View.VISIBLE
            b.line.visibility=View.VISIBLE
        }
        // The listener captures this row's content and is replaced on every bind. It is set even
        // when jump_type is "0", so JumpRouter receives that case too.
        b.root.setThrottledClickListener {
            JumpRouter.jumpByBasicMessage(context, content)
        }

    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemSystemNotificationBinding.bind(it)
        }

}
