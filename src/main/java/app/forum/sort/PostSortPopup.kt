/*
 * Shows a small dropdown of post sort options and reports the user's choice. Callers chain
 * setTabAndSort and setOnSortSelectedListener on a new popup. The tab number picks which list of
 * sort types the adapter shows, and the selected sort is handed to the adapter on every refresh. A
 * tap stores the choice, calls the listener and closes the popup.
 */
package app.forum.sort

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.star.R
import com.aldano.star.main.forum.SortType
import com.aldano.star.main.forum.sort.PostSortAdapter

class PostSortPopup(private val context: Context?) : PopupWindow() {

    private lateinit var popupView: View
    /**
     * Null until setOnSortSelectedListener is called; until then a tap only updates selectedSort
     * and dismisses the popup.
     */
    private var onSortSelected: ((sortType: SortType) -> Unit)? = null
    private val adapter: PostSortAdapter = PostSortAdapter()

    /**
     * Tab type: 2 and 3 list [reversedSortTypes], 4 lists [newSortTypes], any other value lists [defaultSortTypes].
     */
    private var tabType = 1

    private var selectedSort: SortType = SortType.SORT_DEFAULT

    private val defaultSortTypes = mutableListOf(SortType.SORT_PUBLISH, SortType.SORT_COMMENT)
    private val reversedSortTypes = mutableListOf(SortType.SORT_COMMENT, SortType.SORT_PUBLISH)
    private val newSortTypes = mutableListOf(SortType.SORT_NEW)

    /**
     * initView must run first, because setupPopup reads the lateinit popupView, and reading it
     * before it is inflated would throw.
     */
    init {
        initView()
        setupPopup()
    }

    fun setupPopup() {
        contentView = popupView
        width = ConvertUtils.dp2px(136f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A background drawable is set so that, with outside touches enabled, tapping outside the
        // popup dismisses it.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
    }

    fun initView() {
        val inflater = LayoutInflater.from(context)
        popupView = inflater.inflate(R.layout.popup_post_sort, null)

        popupView.findViewById<RecyclerView>(R.id.rvSortType)!!.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val type = adapter.getItem(position)
            // Stored before the listener runs, so a later refreshList passes this choice to the
            // adapter rather than the old one.
            selectedSort = type
            onSortSelected?.invoke(type)

            // Guard so dismiss is not called when the popup is no longer showing, for example if
            // the listener already closed it.
            if (isShowing) {
                dismiss()
            }
        }

        refreshList()
    }

    /**
     * Returns this for chaining; create(ctx).setTabAndSort(4, SortType.SORT_NEW) shows only the
     * SORT_NEW option.
     */
    fun setTabAndSort(tabType: Int, sortType: SortType): PostSortPopup {
        this.tabType = tabType
        this.selectedSort = sortType
        refreshList()

        return this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList() {
        adapter.setSortType(selectedSort)

        // When the data comparison matches the target list, only a redraw is requested. Tab 4
        // always passes its list to setNewInstance.
        when (tabType) {
            2, 3 -> {
                // List equality compares elements in order: moving from tab 1 to tab 2 compares
                // [PUBLISH, COMMENT] with [COMMENT, PUBLISH], which differ, so the list is
                // replaced.
                if (adapter.data == reversedSortTypes) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.setNewInstance(reversedSortTypes)
                }
            }

            4 -> {
                adapter.setNewInstance(newSortTypes)
            }

            else -> {
                if (adapter.data == defaultSortTypes) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.setNewInstance(defaultSortTypes)
                }
            }
        }
    }

    fun setOnSortSelectedListener(listener: ((sortType: SortType) -> Unit)?): PostSortPopup {
        onSortSelected = listener
        return this
    }

    companion object {
        fun create(context: Context?): PostSortPopup {
            return PostSortPopup(context)
        }
    }
}
