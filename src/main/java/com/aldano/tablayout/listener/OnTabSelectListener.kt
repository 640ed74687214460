package com.aldano.tablayout.listener

interface OnTabSelectListener {
    /** A tab other than the current one was clicked. */
    fun onTabSelect(position: Int)

    /** The current tab was clicked again. */
    fun onTabReselect(position: Int)
}
