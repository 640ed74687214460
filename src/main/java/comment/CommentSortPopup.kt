/*
 * Shows a drop-down popup for switching the comment sort between code 2 (llNew row) and code 1
 * (llHot row). showSortPopup inflates the layout, shows it below the anchor and highlights the
 * current code through highlightSort. A row click then re-highlights, reports the new code to the
 * optional callback and closes the popup.
 */
package comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.image2.AppContext
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.aldano.common.widget.view.widget.RoundLinearLayout
import com.aldano.star.R
import app.common.setThrottledClickListener

object CommentSortPopup {

    /**
     * Both rows are always recolored, so the selected one gets color_EDEEEF and any earlier
     * highlight on the other is reset to color_FFFFFF.
     */
    fun highlightSort(
        isNewSelected: Boolean,
        llNew: RoundLinearLayout,
        llHot: RoundLinearLayout
    ) {
        if (isNewSelected) {
            llNew.setBackgroundColor(AppContext.getColor(R.color.color_EDEEEF))
            llHot.setBackgroundColor(AppContext.getColor(R.color.color_FFFFFF))
        } else {
            llNew.setBackgroundColor(AppContext.getColor(R.color.color_FFFFFF))
            llHot.setBackgroundColor(AppContext.getColor(R.color.color_EDEEEF))
        }
    }

    fun showSortPopup(
        context: Context,
        parentView: View,
        currentSortType: Int,
        onSortSelected: ((Int) -> Unit)? = null
    ) {
        var sortType = currentSortType
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.pop_select_comment_sort_type, null)
        val llNew = contentView.findViewById<RoundLinearLayout>(com.aldano.star.R.id.llNew)!!
        val llHot = contentView.findViewById<RoundLinearLayout>(com.aldano.star.R.id.llHot)!!
        val popup = PopupWindow(context)
        popup.contentView = contentView
        popup.isFocusable = true
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.transparent))

        // Offsets are converted from dp so the popup sits 90dp left of and 10dp below the anchor's
        // bottom-left corner at any density.
        popup.showAsDropDown(parentView, SizeUtils.dp2px(-90f), SizeUtils.dp2px(10f))

        // Any current code other than 2, such as 1 or 0, highlights llHot.
        highlightSort(sortType == 2, llNew, llHot)

        llNew.setThrottledClickListener {
            sortType = 2
            highlightSort(true, llNew, llHot)
            onSortSelected?.invoke(sortType)
            popup.dismiss()
        }
        llHot.setThrottledClickListener {
            sortType = 1
            highlightSort(false, llNew, llHot)
            onSortSelected?.invoke(sortType)
            popup.dismiss()
        }
    }
}
