/*
 * Shows a rounded badge for a group member's role, setting its visibility, background color and
 * label text from an integer role code.
 */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message

import android.content.Context
import android.util.AttributeSet
import app.image2.AppContext
import com.aldano.common.widget.view.widget.RoundTextView
import com.tencent.qcloud.tuikit.timcommon.R

class GroupUserTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RoundTextView(context, attrs) {

    /**
     * Code 1 shows the owner label and 2 the administrator label, each with its own background
     * color; any other value, such as 0, sets GONE so the badge takes no layout space.
     */
    fun setUserType(userType: Int) {
        when (userType) {
            1 -> {
                visibility = VISIBLE
                setBackgroundColor(AppContext.getColor(R.color.color_FFAB00))
                text = "群主"
            }
            2 -> {
                visibility = VISIBLE
                setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                text = "管理员"
            }
            else -> {
                visibility = GONE
            }
        }
    }

}
