/*
 * Binds post list rows and adds view type 3, a column row showing the column's labels in a flexbox
 * and, if there are any, its posts in a nested list. Each bind of such a row has bindColumnLabels
 * measure the labels with the shared Paint; when they overflow one line, a shortened list ending
 * in an expand entry is shown instead. Taps on labels go to onColumnItemClicked, which swaps
 * between the shortened and full lists or opens the column page.
 */
package com.aldano.star.main.forum

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.main.forum.column.ColumnActivity
import com.aldano.star.main.forum.column.ColumnLabelAdapter
import com.aldano.star.widget.CustomFlexboxLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 动态列表
 */
@SuppressLint("NotifyDataSetChanged")
class PostAdapter(val showType2: Int = 0) : BasePostAdapter<MultiItemEntity>(showType2) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        super.convert(holder, item)
        when (holder.itemViewType) {
            3 -> {
                if (item is ColumnEntity) {
                    bindColumnLabels(holder, item)
                    val rvNotice = holder.getView<RecyclerView>(R.id.rvNotice)
                    val viewLine = holder.getView<View>(R.id.viewLine)
                    // A null postList counts as empty, so the notice list is hidden; the divider
                    // line is shown in both branches.
                    if (item.postList?.isEmpty() ?: true) {
                        viewLine.visibility = View.VISIBLE
                        rvNotice.visibility = View.GONE
                    } else {
                        viewLine.visibility = View.VISIBLE
                        rvNotice.visibility = View.VISIBLE
                        val noticeAdapter = PostColumnNoticeAdapter()
                        rvNotice.layoutManager = LinearLayoutManager(context)
                        rvNotice.adapter = noticeAdapter
                        noticeAdapter.setList(item.postList)
                    }
                }
            }
        }
    }
    companion object {
        fun onColumnItemClicked(
            adapter: ColumnLabelAdapter,
            collapseData: List<ColumnListBean>?,
            expandData: List<ColumnListBean>?,
            postAdapter: PostAdapter,
            columnEntity: ColumnEntity,
            adapter1: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The "collapse" and "expand" ids belong to the entries bindColumnLabels appends; any
            // other id opens ColumnActivity with the column's id, its name and the entity's gid.
            val item = adapter.getItem(position)
            when (item.column_id) {
                "collapse" -> {
                    adapter.setList(collapseData)
                }
                "expand" -> {
                    adapter.setList(expandData)
                }
                else -> {
                    ColumnActivity.launch(
                        postAdapter.context,
                        item.column_id,
                        item.name,
                        columnEntity.gid
                    )
                }
            }

        }
    }
    private fun bindColumnLabels(
        holder: BaseViewHolder,
        item: ColumnEntity
    ) {
        val rvLabels = holder.getView<RecyclerView>(R.id.rvColumnLabel)
        // 专栏列表
        val columnAdapter = ColumnLabelAdapter()
        val layoutManager = CustomFlexboxLayoutManager(context)
        rvLabels.layoutManager = layoutManager
        rvLabels.adapter = columnAdapter

        // Width one line of labels may take: ScreenUtils.getScreenWidth() minus ConvertUtils.dp2px(30f).
        val maxLineWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)

        // currentLineWidth sums the widths of the labels placed so far, and hasAddTagInLine counts
        // them.
        var currentLineWidth = 0f
        var exceedLimit = false
        var hasAddTagInLine = 0
        // 收起时的数据
        var collapseData: MutableList<ColumnListBean>? = null
        // 展开时的数据
        var expandData: MutableList<ColumnListBean>? = null
        // 逐个计算每个标签尺寸，超出一行时停止
        for (tag in item.data) {
            // Each label takes its text width plus ConvertUtils.dp2px(35f) of extra room.
            val tagWidth = paint.measureText(tag.name) + ConvertUtils.dp2px(35f)
            // The test uses >=, so a label that would end exactly at the limit counts as
            // overflowing. For example, at density 3 on a 1080px screen the limit is 990px, and
            // each label adds its text width plus 105px.
            if (currentLineWidth + tagWidth >= maxLineWidth) {
                collapseData = mutableListOf()
                expandData = mutableListOf()
                expandData?.addAll(item.data)
                expandData?.add(ColumnListBean("collapse", 0, "收起"))
                if (hasAddTagInLine > 0) {
                    // The shortened list keeps the first hasAddTagInLine - 1 labels and then the
                    // expand entry, so if three labels fit and the fourth overflows it shows two
                    // labels and 展开. If even the first label overflows, the shortened list stays
                    // empty.
                    collapseData?.addAll(item.data.subList(0, hasAddTagInLine - 1))
                    // 添加展开按钮
                    collapseData?.add(ColumnListBean("expand", 0, "展开"))
                }
                exceedLimit = true
                break
            }
            currentLineWidth += tagWidth
            hasAddTagInLine++
        }
        // When every label fits, the labels are shown as given, and collapseData and expandData
        // stay null.
        if (exceedLimit) {
            columnAdapter.setList(collapseData)
        } else {
            columnAdapter.setList(item.data)
        }
        // The listener captures this bind's collapseData and expandData, so expanding and
        // collapsing swap between the lists built for this row.
        columnAdapter.setOnItemClickListener { adapter, view, pos ->
            onColumnItemClicked(
                columnAdapter,
                collapseData,
                expandData,
                this,
                item,
                adapter,
                view,
                pos
            )
        }
    }

    init {
        addItemType(3, R.layout.item_post_column)
        // measureText results depend on this size, so label widths are estimated for 12dp text.
        paint.textSize = ConvertUtils.dp2px(12f).toFloat()
    }
}
