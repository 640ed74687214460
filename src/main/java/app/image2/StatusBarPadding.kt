/*
 * Moves a view's content below the status bar. Each method adds the status bar height, as
 * ImmersionBar reports it for the given Activity, Fragment or FragmentActivity, to the view's top
 * padding and, when the view has a fixed height, to its height as well.
 */
package app.image2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar

object StatusBarPadding {
    fun applyActivityStatusBarPadding(context: Activity, view: View) {
        view.layoutParams?.apply {
            // Only a fixed pixel height grows. MATCH_PARENT and WRAP_CONTENT are negative, so they
            // are skipped, and a view with no layoutParams gets only the padding.
            if (height > 0) {
                height += ImmersionBar.getStatusBarHeight(context)
            }
        }
        // Each call adds the status bar height again, so applying it twice to one view doubles the
        // offset.
        view.setPadding(view.paddingLeft, view.paddingTop + ImmersionBar.getStatusBarHeight(context), view.paddingRight, view.paddingBottom)
    }

    fun applyFragmentStatusBarPadding(context: Fragment, view: View) {
        view.layoutParams?.apply {
            if (height > 0) {
                height += ImmersionBar.getStatusBarHeight(context)
            }
        }
        view.setPadding(view.paddingLeft, view.paddingTop + ImmersionBar.getStatusBarHeight(context), view.paddingRight, view.paddingBottom)
    }

    fun applyFragmentActivityStatusBarPadding(context: FragmentActivity, view: View) {
        view.layoutParams?.apply {
            if (height > 0) {
                height += ImmersionBar.getStatusBarHeight(context)
            }
        }
        view.setPadding(view.paddingLeft, view.paddingTop + ImmersionBar.getStatusBarHeight(context), view.paddingRight, view.paddingBottom)
    }
}
