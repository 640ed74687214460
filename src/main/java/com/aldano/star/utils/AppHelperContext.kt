/*
 * Keeps the user's privacy-policy agreement as a boolean in the app_helper_context preference
 * file.
 */
package com.aldano.star.utils

import com.blankj.utilcode.util.SPUtils

object AppHelperContext {
    private val appLocal by lazy { SPUtils.getInstance("app_helper_context") }

    //隐私政策
    private const val userPrivacy = "userPrivacy"

    fun setUserPrivacy(isAgree: Boolean) {
        appLocal.put(userPrivacy, isAgree)
    }

    fun getUserPrivacy(): Boolean {
        // Defaults to false until agreement is stored.
        return appLocal.getBoolean(userPrivacy, false)
    }

}
