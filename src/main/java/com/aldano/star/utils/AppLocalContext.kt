/*
 * Stores the logged-in user's token, ID and profile in the app_local_context preference file, with
 * the profile held as JSON via Gson. Each setter writes one key, and clearAllData wipes them
 * together.
 */
package com.aldano.star.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.aldano.star.bean.CurrentUserInfoBean

object AppLocalContext {
    private val appLocal by lazy { SPUtils.getInstance("app_local_context") }

    //userToken
    private const val userToken = "userToken"

    //userID
    private const val userID = "userID"

    //userInfo
    private const val userInfoJson = "userInfoJson"

    /**
     * Clears only this file; the device and helper preference files are untouched.
     */
    fun clearAllData() {
        appLocal.clear()
    }

    fun setUserToken(token: String) {
        appLocal.put(userToken, token)
    }

    fun getUserToken(): String {
        return appLocal.getString(userToken, "")!!
    }

    fun setUserID(id: String) {
        appLocal.put(userID, id)
    }

    fun getUserID(): String {
            return appLocal.getString(userID, "")!!
    }

    fun setUserInfoJson(currentUserInfoBean: CurrentUserInfoBean) {
        appLocal.put(userInfoJson, GsonUtils.toJson(currentUserInfoBean))
    }

    /**
     * Parses the stored JSON back into a bean; the nullable return leaves callers to handle a
     * missing profile.
     */
    fun getUserInfoJson(): CurrentUserInfoBean? {
        val localJson: String = appLocal.getString(userInfoJson)
        return GsonUtils.fromJson(localJson, CurrentUserInfoBean::class.java)
    }


}
