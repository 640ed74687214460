package com.aldano.tablayout.listener

/**
 * A tab's title and its icons for the selected and unselected states.
 */
interface CustomTabEntity {
    fun getTabTitle(): String

    fun getTabSelectedIcon(): Int

    fun getTabUnselectedIcon(): Int
}
