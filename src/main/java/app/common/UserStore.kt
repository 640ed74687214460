/*
 * Persists the logged-in user's id, token, info JSON and per-group announcements in one
 * SharedPreferences file through SPUtils. The file is opened lazily on first access through
 * UserCacheFactory. Announcements share a single string of groupID=text pairs joined by commas,
 * rebuilt in full on every save. clear wipes every key in the file.
 */
package app.common

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.aldano.star.bean.CurrentUserInfoBean

object UserStore {

    const val KEY_USER_TOKEN = "userToken"

    const val KEY_USER_ID = "userID"

    const val KEY_USER_INFO_JSON = "userInfoJson"

    // 群公告
    const val KEY_SHOW_GROUP_ANNOUNCEMENT_MAP = "showGroupAnnouncementMap"

    /**
     * lazy with a Function0 object uses the default synchronized mode, so SPUtils.getInstance runs
     * once even with concurrent first access.
     */
    val appLocal: SPUtils by lazy(UserCacheFactory)

    /**
     * Reads give an empty string when nothing has been stored.
     */
    var userId: String
        get() = appLocal.getString(KEY_USER_ID, "")
        set(id) {
            appLocal.put(KEY_USER_ID, id)
        }

    var userToken: String
        get() = appLocal.getString(KEY_USER_TOKEN, "")
        set(token) {
            appLocal.put(KEY_USER_TOKEN, token)
        }

    fun getUserInfo(): CurrentUserInfoBean? {
        // The stored JSON is read back into CurrentUserInfoBean with Gson, mirroring setUserInfo.
        return GsonUtils.fromJson(appLocal.getString(KEY_USER_INFO_JSON),
            CurrentUserInfoBean::class.java)
    }

    fun setUserInfo(currentUserInfoBean: CurrentUserInfoBean) {
        appLocal.put(KEY_USER_INFO_JSON,
            GsonUtils.toJson(currentUserInfoBean))
    }

    fun getGroupAnnouncement(groupID: String?): String {
        if (groupID == null || groupID.isEmpty()) {
            return ""
        }
        val propStr = appLocal.getString(KEY_SHOW_GROUP_ANNOUNCEMENT_MAP)
        if (propStr.isEmpty()) {
            return ""
        }
        // "g1=hi,g2=yo" parses to {g1=hi, g2=yo}. Pieces without '=' are dropped, and a repeated
        // group id keeps its last value.
        val map = propStr.split(",").map { it.split("=") }.filter { it.size > 1 }.associate { it[0] to it[1] }.toMutableMap()
        return map[groupID]?:""
    }

    fun saveGroupAnnouncement(groupID: String?, announcement: String?) {
        if (groupID == null || groupID.isEmpty()) {
            return
        }
        if (announcement == null || announcement.isEmpty()) {
            return
        }
        val propStr = appLocal.getString(KEY_SHOW_GROUP_ANNOUNCEMENT_MAP)
        val map = mutableMapOf<String, String>()
        if (propStr.isNotEmpty()) {
            // 将字符串转换为Map<String, String>
            propStr.split(",").map { it.split("=") }.filter { it.size > 1 }.forEach {
                map[it[0]] = it[1]
            }
        }
        // Replaces any earlier announcement for the group. Null or empty text returns early, so an
        // entry cannot be cleared through this method.
        map[groupID] = announcement
        // mutableMapOf keeps insertion order, so existing groups keep their positions and a new
        // group is appended.
        val newStrValue = map.map { "${it.key}=${it.value}" }.joinToString(",")
        appLocal.put(KEY_SHOW_GROUP_ANNOUNCEMENT_MAP, newStrValue)
    }

    fun clear() {
        // Removes the token, id, user info and announcements together.
        appLocal.clear()
    }

    private object UserCacheFactory : Function0<SPUtils> {
        override fun invoke(): SPUtils {
            return SPUtils.getInstance("app_user_context")
        }
    }

}
