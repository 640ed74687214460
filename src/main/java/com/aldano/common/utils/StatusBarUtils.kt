package com.aldano.common.utils

import android.app.Activity
import android.os.Build
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.gyf.immersionbar.ImmersionBar

/**
 * Each overload moves content below the status bar by adding the bar height to the view's top
 * padding.
 */
object StatusBarUtils {

    fun getStatusBarHeight(activity: Activity): Int = ImmersionBar.getStatusBarHeight(activity)

    /**
     * 避免布局伸缩到 statusBar 下
     * 适用于 Fragment
     * @param context 上下文
     * @param view  当前的 View
     */
    fun setPaddingSmart(context: Fragment, view: View) {
        // 19 = KitKat
        if (Build.VERSION.SDK_INT >= 19) {
            val lp = view.layoutParams
            // Only a fixed positive height grows. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left
            // as is. For example, a 48px bar with a 24px status bar becomes 72px.
            if (lp != null && lp.height > 0) {
                lp.height += ImmersionBar.getStatusBarHeight(context)
            }
            // Call once per view, since each call adds the height again.
            view.setPadding(view.paddingLeft, view.paddingTop + ImmersionBar.getStatusBarHeight(context),
                    view.paddingRight, view.paddingBottom)
        }
    }

    /**
     * 避免布局伸缩到 statusBar 下
     * 适用于 Activity 的根 View
     * @param context 上下文
     * @param view  当前的 View
     */
    fun setPaddingSmart(context: Activity, view: View) {
        // 19 = KitKat
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            val lp = view.layoutParams
            if (lp != null && lp.height > 0) {
                lp.height += ImmersionBar.getStatusBarHeight(context)
            }
            view.setPadding(view.paddingLeft, view.paddingTop + ImmersionBar.getStatusBarHeight(context),
                    view.paddingRight, view.paddingBottom)
        }
    }

    /**
     * 避免布局伸缩到 statusBar 下
     * 适用于 FragmentActivity
     * @param context 上下文
     * @param view      当前的 View
     */
    fun setPaddingSmart(context: FragmentActivity, view: View) {
        // 19 = KitKat
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            val lp = view.layoutParams
            if (lp != null && lp.height > 0) {
                // The cast selects the Activity overload of getStatusBarHeight.
                lp.height += ImmersionBar.getStatusBarHeight(context as Activity)
            }
            view.setPadding(view.paddingLeft, view.paddingTop + ImmersionBar.getStatusBarHeight(context),
                    view.paddingRight, view.paddingBottom)
        }
    }
}
