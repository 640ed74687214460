package com.aldano.star.utils

import androidx.viewpager.widget.ViewPager

/**
 * Each call adds a new listener that is never removed here. Calling it twice on one pager runs
 * both lambdas on every selection.
 */
fun ViewPager.addOnPageSelected(onPageSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Explicit invoke: a bare call here would resolve to this listener's own onPageSelected
            onPageSelected.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}


        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    })
}
