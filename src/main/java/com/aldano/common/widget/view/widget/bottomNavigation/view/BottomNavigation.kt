/*
 * Shows a pager above a 56 dp white bar of tabs, one tab for each NavigationIconInfo. The fluent
 * setters only store settings. build() must come after them and needs a fragment manager: it
 * rebuilds the tabs and installs a FragmentPagerAdapter over the fragment list. A tab click moves
 * the pager unless the listener returns true. Each page selection, whether from a click, a swipe
 * or setCurrentItem, reaches selectTab through pageListener, which swaps the icons and title
 * colors. After build(), the icons, titles and badges lists share their indexes with iconInfos.
 */
package com.aldano.common.widget.view.widget.bottomNavigation.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.ViewPager
import app.image2.AppContext
import com.aldano.common.widget.NoSwipeViewPager
import com.aldano.common.widget.view.widget.BottomNavigation.bean.NavigationIconInfo
import com.aldano.star.R

/**
 * The pages of a screen above a bar of icon tabs. Configured through the setters, then build()
 * creates the tabs and the pager adapter.
 */
class BottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Called on a tab click before the pager moves; position is the tab index.
     */
    interface OnItemClickListener {
        /** Returning true keeps the current page. */
        fun onItemClick(v: View?, position: Int): Boolean
    }

    val viewPager = NoSwipeViewPager(context)
    private val tabBar = LinearLayout(context)
    /**
     * Filled by addTab in iconInfos order; selectTab and setBadge look views up by tab index.
     */
    private val icons = ArrayList<ImageView>()
    private val titles = ArrayList<TextView>()
    private val badges = ArrayList<TextView>()

    private var iconInfos: List<NavigationIconInfo> = emptyList()
    private var fragments: List<Fragment?> = emptyList()
    private var lifecycle: Lifecycle? = null
    private var fragmentManager: FragmentManager? = null
    private var offscreenPageLimit = 1
    private var viewPagerDuration = 0
    private var defaultIndex = 0
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * A single instance, so build() can remove it before adding it and a repeated build()
     * registers it only once.
     */
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = selectTab(position)
    }

    init {
        orientation = VERTICAL
        // FragmentPagerAdapter adds its pages to the pager by id, and a fixed id lets them be
        // found again after the activity is recreated.
        viewPager.id = R.id.viewPager
        // Height 0 with weight 1 gives the pager all the height the tab bar leaves.
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        tabBar.orientation = HORIZONTAL
        tabBar.setBackgroundColor(Color.WHITE)
        addView(tabBar, LayoutParams(LayoutParams.MATCH_PARENT, dp(56f)))
    }

    fun setIconInfos(iconInfos: List<NavigationIconInfo>) = apply { this.iconInfos = iconInfos }

    fun setFragments(fragments: List<Fragment?>) = apply { this.fragments = fragments }

    fun setLifecycle(lifecycle: Lifecycle) = apply { this.lifecycle = lifecycle }

    fun setFragmentManager(fragmentManager: FragmentManager) = apply { this.fragmentManager = fragmentManager }

    fun setOffscreenPageLimit(limit: Int) = apply { offscreenPageLimit = limit }

    /** Duration in ms of the page change after a tab click; 0 keeps the pager's own. */
    fun setViewPagerDuration(duration: Int) = apply { viewPagerDuration = duration }

    fun setDefaultIndex(index: Int) = apply { defaultIndex = index }

    fun setSwipeEnabled(enabled: Boolean) = apply { viewPager.setSwipeEnabled(enabled) }

    fun setOnItemClickListener(listener: OnItemClickListener) = apply { onItemClickListener = listener }

    fun build() {
        // Clearing first lets build() run again without doubling tabs or leaving stale views in
        // the index lists.
        tabBar.removeAllViews()
        icons.clear()
        titles.clear()
        badges.clear()
        iconInfos.forEachIndexed { index, info -> addTab(index, info) }

        if (viewPagerDuration > 0) {
            // Swaps ViewPager's private mScroller field by reflection. getDeclaredField throws if
            // no field has that name.
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(viewPager, FixedDurationScroller(context, viewPagerDuration))
        }
        viewPager.offscreenPageLimit = offscreenPageLimit
        // fragmentManager must be set before build(), or the !! throws. The page count follows
        // fragments, and each entry must be non-null when the pager asks for it.
        viewPager.adapter = object : FragmentPagerAdapter(fragmentManager!!) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]!!
        }
        viewPager.removeOnPageChangeListener(pageListener)
        viewPager.addOnPageChangeListener(pageListener)
        // On ON_DESTROY the page listener is taken off the pager, so page changes stop reaching
        // selectTab.
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewPager.removeOnPageChangeListener(pageListener)
        })
        // Moves without animation. selectTab is then called directly so the bar is highlighted
        // even when the pager reports no page change, as for the page already current.
        viewPager.setCurrentItem(defaultIndex, false)
        selectTab(defaultIndex)
    }

    fun setCurrentItem(index: Int) {
        // Animated move; the tab highlight follows through onPageSelected in pageListener, not
        // here.
        viewPager.currentItem = index
    }

    /**
     * Shows the count on the tab's icon: 0 or less hides it, and more than 99 shows "99+".
     */
    fun setBadge(index: Int, badge: Long) {
        // An index with no tab, before build() or out of range, is ignored.
        val badgeView = badges.getOrNull(index) ?: return
        badgeView.visibility = if (badge > 0) VISIBLE else GONE
        // For example, 5 shows "5" and 150 shows "99+". The text is set even when the badge is
        // hidden.
        badgeView.text = if (badge > 99) "99+" else badge.toString()
    }

    private fun addTab(index: Int, info: NavigationIconInfo) {
        val item = LinearLayout(context)
        item.orientation = VERTICAL
        item.gravity = Gravity.CENTER

        val iconBox = FrameLayout(context)
        val icon = ImageView(context)
        // The 24 dp icon is centered in a 38 dp wide box, so the badge at the box's top end sits
        // past the icon's right edge.
        iconBox.addView(icon, FrameLayout.LayoutParams(dp(24f), dp(24f), Gravity.CENTER))
        val badge = TextView(context)
        badge.setTextColor(Color.WHITE)
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        badge.gravity = Gravity.CENTER
        badge.minWidth = dp(14f)
        badge.setPadding(dp(3f), 0, dp(3f), 0)
        badge.background = GradientDrawable().apply {
            setColor(AppContext.getColor(R.color.color_FF574C))
            // Half of the 14 dp height, so a one-digit badge at its 14 dp minimum width is a
            // circle and longer text makes a pill.
            cornerRadius = dp(7f).toFloat()
        }
        badge.visibility = GONE
        iconBox.addView(badge, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, dp(14f), Gravity.END or Gravity.TOP
        ))
        item.addView(iconBox, LayoutParams(dp(38f), dp(24f)))

        val title = TextView(context)
        title.text = info.title
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        title.visibility = if (info.textViewVisible) VISIBLE else GONE
        item.addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        item.setOnClickListener { v ->
            if (onItemClickListener?.onItemClick(v, index) == true) return@setOnClickListener
            setCurrentItem(index)
        }
        // Width 0 with weight 1 gives each tab an equal share of the bar.
        tabBar.addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        icons.add(icon)
        titles.add(title)
        badges.add(badge)
    }

    private fun selectTab(position: Int) {
        iconInfos.forEachIndexed { index, info ->
            val selected = index == position
            val iconRes = if (selected) info.selectIcon else info.normalIcon
            // A null resource leaves the current image unchanged.
            iconRes?.let { icons[index].setImageResource(it) }
            titles[index].setTextColor(
                AppContext.getColor(if (selected) R.color.color_15C5CD else R.color.color_848D93)
            )
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    /** Runs every page scroll for the same duration, whatever the distance. */
    private class FixedDurationScroller(context: Context, private val duration: Int) :
        Scroller(context, DecelerateInterpolator()) {

        // The duration the pager passes in is replaced by the configured one.
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, this.duration)
        }

        // Without this override the four-argument form would use the default duration, so it is
        // routed to the fixed one as well.
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }
    }
}
