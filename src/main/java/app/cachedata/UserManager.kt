package app.cachedata

import app.common.UserStore
import app.config2.ResultCodes
import app.im.MessageManager
import com.aldano.common.base.event.EventDispatcher
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.bean.LoginBean
import event.Event

/**
 * The logged-in user, kept in UserStore. Login and logout are announced over EventDispatcher
 * (ResultCodes.code100100 / code100200) for the pages that listen.
 */
object UserManager {

    val uid: String
        get() = UserStore.userId

    /** Logged in means a stored user id; the token is not checked. */
    fun isLoggedIn(): Boolean {
        return uid.isNotEmpty()
    }

    /** A null or blank uid is never the current user, even when none is logged in. */
    fun isCurrentUser(uid: String?): Boolean {
        return if (uid.isNullOrBlank()) false else uid == this.uid
    }

    fun getToken(): String {
        return UserStore.userToken
    }

    fun saveToken(token: String) {
        UserStore.userToken = token
    }

    fun getCurrentUser(): CurrentUserInfoBean? {
        return UserStore.getUserInfo()
    }

    fun setCurrentUser(bean: CurrentUserInfoBean) {
        UserStore.setUserInfo(bean)
    }

    /**
     * Stores the id and token of a successful login, logs in to messaging with the same response
     * and tells the listening pages. A null response changes nothing.
     */
    fun onLogin(bean: LoginBean?) {
        if (bean == null) return
        UserStore.userId = bean.uid ?: ""
        UserStore.userToken = bean.token ?: ""
        MessageManager.login(uid, bean.user_sign ?: "")
        EventDispatcher.getInstance().post(Event<Any>(ResultCodes.code100100))
    }

    /** Wipes the stored session (id, token, user info), leaves messaging and tells the listening pages. */
    fun onLogout() {
        UserStore.clear()
        MessageManager.logout()
        EventDispatcher.getInstance().post(Event<Any>(ResultCodes.code100200))
    }
}
