/*
 * Displays a rich text editor as a RecyclerView list of four item kinds: text inputs, images, game
 * cards and videos with upload state. convert dispatches on view type to one bind method per kind.
 * For text rows, each bind attaches a TextSyncWatcher that copies typed text back into the entity
 * and reports it through textChangeListener, but only while that input has focus. focusPosition is
 * read on bind and on attach to give focus back to the chosen row, and detaching a text row clears
 * its focus, which also detaches its watcher.
 */
package com.aldano.star.widget.richtext

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.widget.view.widget.RoundTextView
import com.aldano.star.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.image2.AppContext
import app.image2.loadWithOptions
import com.bumptech.glide.Glide
import richtext.RichTextEditorEntity
import richtext.RichTextGameEntity
import richtext.RichTextImageEntity
import richtext.RichTextEditorVideoEntity
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Description 富文本适配器
 */
class RichTextEditorAdapter() : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>() {


    //焦点变化回调
    var focusChangeListener: ((Int, View, Boolean) -> Unit)? = null

    //外部设置的TextWatcher
    var watcher: TextWatcher? = null

    //文本变化回调
    var textChangeListener: ((String, String) -> Unit)? = null

    //当前聚焦的是哪一条，默认没聚焦
    var focusPosition = -1

    init {
        // Clicks on ivDelete in any item layout go to the base adapter's child-click listener
        // rather than being handled in this class.
        addChildClickViewIds(R.id.ivDelete)
        //1：文本 2：图片 3：游戏 4：视频
        addItemType(1, R.layout.item_rich_text_editor)
        addItemType(2, R.layout.item_rich_text_image)
        addItemType(3, R.layout.item_rich_text_game)
        addItemType(4, R.layout.item_rich_text_editor_video)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Text rows need the subclass holder because convert only binds an editor when the holder
        // is a RichTextEditorViewHolder; every other type falls through to the base holder.
        if (viewType == 1){  //文本输入框

            return RichTextEditorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rich_text_editor, parent, false))
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }


    /**
     * 渲染界面
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when(holder.itemViewType){
            1 -> {
                if (holder is RichTextEditorViewHolder && item is RichTextEditorEntity){
                    bindEditor(holder, item)
                }
            }
            2 -> {
                if (item is RichTextImageEntity){
                    bindImage(holder, item)
                }
            }
            3 -> {
                if (item is RichTextGameEntity){
                    bindGame(holder, item)
                }
            }
            4 -> {
                if (item is RichTextEditorVideoEntity){
                    bindUploadState(holder, item)
                }
            }
        }

    }



    //渲染游戏组件
    private fun bindGame(helper: BaseViewHolder, item: RichTextGameEntity) {
        val ivLogo = helper.getView<ImageView>(R.id.ivGameLogo)
        val ivDelete = helper.getView<ImageView>(R.id.ivDelete)
        val tvName = helper.getView<TextView>(R.id.tvGameName)
        val tvInfo = helper.getView<TextView>(R.id.tvGameInfo)
        val viewBackground = helper.getView<RoundTextView>(R.id.viewBackground)
        //图标
        ivLogo.loadWithOptions(item.gameIcon,R.drawable.placeholder_icon_head)
        //名称
        tvName.text = item.gameName
        //信息
        tvInfo.text = item.gameLabel
        // Only values that start with "#" go to Color.parseColor. Any other value, and one that
        // fails to parse, uses the fallback color.
        viewBackground.setBackgroundColor(
            try {
                if (item.backgroundColor.startsWith("#")) Color.parseColor(item.backgroundColor) else AppContext.getColor(R.color.color_606770)
            } catch (e: IllegalArgumentException) {
                AppContext.getColor(R.color.color_606770)
            }
        )
    }


    //渲染图片
    private fun bindImage(helper: BaseViewHolder, item: RichTextImageEntity) {
        // Target width is the screen width less 30dp, e.g. a 1080px screen at density 3 (30dp =
        // 90px) gives 990px.
        val imgWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30F)
        val imageView = helper.getView<ImageView>(R.id.ivThumb)
        // Int.MIN_VALUE is Glide's original-size value, so only the width is constrained and the
        // height follows the image before CenterCrop applies.
        Glide.with(context).load(item.localPath).override(imgWidth, Int.MIN_VALUE).dontAnimate()
            .placeholder(R.drawable.placeholder_icon_post1).error(R.drawable.placeholder_icon_post1)
            .transform(CenterCrop()).into(imageView)
    }


    //渲染输入框
    private fun bindEditor(holder: RichTextEditorViewHolder, item: RichTextEditorEntity) {
        // Position at bind time, compared with focusPosition below; the focus listener reads
        // bindingAdapterPosition again because the row may have moved by the time focus changes.
        val position = holder.bindingAdapterPosition
        val etRichText = holder.editText

        //封装TextWatcher，失去焦点时移除监听
        var textWatcher = TextSyncWatcher(
            item,
            this
        )
        //移除上次绑定时留下的文本监听
        (etRichText?.getTag(R.id.etRichText) as? TextWatcher)?.let { etRichText?.removeTextChangedListener(it) }
        // The tag lets the next bind of this recycled view find and remove this watcher, so one
        // input never feeds text into two entities.
        etRichText?.setTag(R.id.etRichText, textWatcher)

        //设置焦点监听
        etRichText?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            etRichText.apply {
                // The watcher is attached only while focused, so text set by code on an unfocused
                // input is not written back into the entity.
                if (hasFocus) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    //获取焦点后重新添加文本监听
                    addTextChangedListener(textWatcher)
                }else {
                    removeTextChangedListener(textWatcher)
                }
            }
            //位置、View对象、是否有焦点
            focusChangeListener?.invoke(holder.bindingAdapterPosition, v, hasFocus)
        }


        //禁用编辑
        etRichText?.isEnabled = false
        //恢复支持编辑内容
        etRichText?.isEnabled = true
        //文本
        etRichText?.setText(item.editableText)
        //提示文本
        etRichText?.hint = item.hint
        //光标放到尾部
        etRichText?.setSelection(item.editableText?.length ?: 0)
        //已有焦点时焦点监听不会再触发，直接添加文本监听
        if (etRichText != null && etRichText.hasFocus()) {
            // Added after setText, so loading the entity's own text does not echo back through the
            // watcher into the entity.
            etRichText.addTextChangedListener(textWatcher)
        }
        //重新获取焦点
        if (focusPosition == position && etRichText != null) {
            // If the input was not focused, this fires the focus listener, which attaches the
            // watcher; if it was, the branch above already did.
            etRichText.requestFocus()
        }
    }


    /**
     * 监听Item的显示,当holder绑定的数据被添加到屏幕上显示,会回到这里
     * 设置了多种类型的item，这里只处理文本类型
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        val itemType = holder.itemViewType
        super.onViewAttachedToWindow(holder)
        if (itemType == 1 && holder is RichTextEditorViewHolder){
            val mEdit = holder.editText
            val currentPosition = holder.bindingAdapterPosition
            // Gives focus back to the row named by focusPosition when it scrolls into view again,
            // since detaching cleared its focus.
            if (focusPosition == currentPosition && mEdit != null) {
                // 恢复焦点
                mEdit.requestFocus()
            }
        }
    }


    /**
     * 离开屏幕时取消输入框焦点
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing focus fires the focus listener with false, which removes the text watcher and
        // reports the change through focusChangeListener.
        when(holder.itemViewType){
            1 -> {
                //取消焦点
                holder.getView<DeletableEditText>(R.id.etRichText).clearFocus()
            }
        }
    }



    //渲染视频 上传状态
    private fun bindUploadState(holder: BaseViewHolder, item: RichTextEditorVideoEntity) {
        holder.getView<ImageView>(R.id.ivThumb).loadWithOptions(item.coverPathText)

        val ivErrorIcon: ImageView = holder.getView(R.id.ivErrorIcon)
        val tvProgress: TextView = holder.getView(R.id.tvProgress)
        val progressUpload: ProgressBar = holder.getView(R.id.progressUpload)
        val tvChangeThumb: TextView = holder.getView(R.id.tvChangeThumb)
        val ivDelete: ImageView = holder.getView(R.id.ivDelete)
        val viewForeground: RoundTextView = holder.getView(R.id.viewForeground)

        // Set on every bind, replacing the previous listener; the position is read when the click
        // happens.
        tvChangeThumb.setOnClickListener {
            onChangeThumbListener?.invoke(holder.bindingAdapterPosition, item)//换封面
        }
        // A status other than 1, 2 or 3 changes no visibility, so the views keep whatever a
        // previous bind of this recycled holder set.
        when(item.uploadStatusValue){
            1 -> {//上传中
                viewForeground.visibility = View.VISIBLE
                ivErrorIcon.visibility = View.GONE
                tvProgress.visibility = View.VISIBLE
                progressUpload.visibility = View.VISIBLE
                tvChangeThumb.visibility = View.GONE
                ivDelete.visibility = View.GONE
                // For example, a progress of 45 reads as 正在上传...45%, and the bar is set to the
                // same value.
                tvProgress.text = "正在上传..." + item.uploadProgressValue + "%"
                progressUpload.progress = item.uploadProgressValue
            }
            2 -> {//失败，重新上传
                viewForeground.visibility = View.VISIBLE
                ivErrorIcon.visibility = View.VISIBLE
                tvProgress.visibility = View.VISIBLE
                progressUpload.visibility = View.GONE
                tvChangeThumb.visibility = View.GONE
                ivDelete.visibility = View.GONE
                tvProgress.text = "上传失败，重新上传"
            }
            3 -> {//成功
                // Only a finished upload shows the change-cover and delete controls; the overlay,
                // error icon and progress views are hidden.
                viewForeground.visibility = View.GONE
                ivErrorIcon.visibility = View.GONE
                tvProgress.visibility = View.GONE
                progressUpload.visibility = View.GONE
                tvChangeThumb.visibility = View.VISIBLE
                ivDelete.visibility = View.VISIBLE
            }
        }
    }



    //换封面
    var onChangeThumbListener: ((Int, RichTextEditorVideoEntity) -> Unit)? = null



    // 扩展类：监听输入框的内容变化
    class TextSyncWatcher(
        val data: RichTextEditorEntity,
        private val richTextAdapter: RichTextEditorAdapter
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Stores both the string and the Editable on the entity, then reports the entity's
         * plainText with the new string; a null Editable becomes the string "null" through
         * Kotlin's toString.
         */
        override fun afterTextChanged(s: Editable?) {
            data.text = s.toString()
            data.editableText = s
            richTextAdapter.textChangeListener?.invoke(data.plainText, s.toString())
        }
    }

}
