/*
 * Stores app-wide settings and device data in one named SPUtils store: consent flags, an auto-jump
 * flag, a channel name, two search histories, last-shown dates for two daily hints, and cached
 * device identifiers. Every accessor goes through getAppLocal, which returns the single lazily
 * created store. Each search history is kept as one comma-joined string per key and rebuilt into a
 * list on each read. The device identifier getters read the stored value first and only query the
 * device when it is empty, so the first result is reused afterwards. The date savers pair with the
 * isToday checks to limit a hint to once per day.
 */
package app.common

import android.text.TextUtils
import app.image2.AppContext
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.DeviceUtils
import com.github.gzuliyujiang.oaid.DeviceIdentifier

object AppPrefs {
    private const val userPrivacyKey = "userPrivacy"
    private const val autoJumpGameKey = "autoJumpGame"
    private const val notificationReminderKey = "todayShowNotificationReminderDialog"
    private const val serviceDeviceIdKey = "service_device_ID"
    private const val deviceImeiKey = "device_imei"
    private const val deviceAndroidIdKey = "device_android_id"
    private const val deviceOaidKey = "device_oaid"
    private const val deviceModelKey = "device_model"
    private const val gameSearchHistoryKey = "gameSearchHistory"
    private const val forumSearchHistoryKey = "forumSearchHistory"
    private const val shopUserPrivacyKey = "shopUserPrivacy"
    private const val activityChannelNameKey = "activityChannelName"
    private const val downloadHintKey = "todayShowDownloadHint"

    /**
     * Created on first use, so the store is not opened until a method here needs it, and every
     * method shares this one instance.
     */
    private val appLocalLazy by lazy {
        SPUtils.getInstance("app_device_context")
    }

    fun saveDownloadHintDate() {
        // The stored date string is later passed to TimeUtils.isToday by isDownloadHintShownToday.
        val date = TimeUtils.date2String(TimeUtils.getNowDate())
        getAppLocal().put(downloadHintKey, date)
    }

    fun saveNotificationReminderDate() {
        // Uses the same date format as saveDownloadHintDate, and isNotificationReminderShownToday
        // reads it back.
        val date = TimeUtils.date2String(TimeUtils.getNowDate())
        getAppLocal().put(notificationReminderKey, date)
    }

    /**
     * 用户隐私协议
     */
    fun setUserPrivacyAgreed(agree: Boolean) {
        getAppLocal().put(userPrivacyKey, agree)
    }

    /**
     * 添加论坛搜索历史
     */
    fun addForumSearchHistory(searchContent: String) {
        // Keeps at most 10 entries, newest first: with 10 stored, the last and oldest one is
        // dropped before the new search goes to index 0, so the size stays at 10. Repeated
        // searches are not merged, so the same text can appear more than once.
        val historyList = getForumSearchHistory()
        if (historyList.size >= 10) {
            historyList.removeAt(historyList.size - 1)
        }
        historyList.add(0, searchContent)
        // Entries are joined with commas here and split on commas when read, so a search
        // containing a comma comes back as several separate entries.
        val newHistory = historyList.joinToString(",")
        getAppLocal().put(forumSearchHistoryKey, newHistory)
    }

    /**
     * 添加游戏搜索历史
     */
    fun addGameSearchHistory(searchContent: String) {
        // Follows the same 10-entry, newest-first rule as addForumSearchHistory, but under its own
        // key.
        val historyList = getGameSearchHistory()
        if (historyList.size >= 10) {
            historyList.removeAt(historyList.size - 1)
        }
        historyList.add(0, searchContent)
        val newHistory = historyList.joinToString(",")
        getAppLocal().put(gameSearchHistoryKey, newHistory)
    }

    /**
     * 获取设备 Android ID
     */
    fun getDeviceAndroidId(): String {
        // An empty stored value means nothing is cached yet; once something has been stored, the
        // device is not queried again.
        if (TextUtils.isEmpty(getAppLocal().getString(deviceAndroidIdKey))) {
            val value = DeviceUtils.getAndroidID()
            if (TextUtils.isEmpty(value)) {
                // When the device gives no value, the literal text "null" is stored instead. It is
                // non-empty, so it stops later lookups, and callers then receive "null".
                setDeviceAndroidId("null")
            } else {
                setDeviceAndroidId(value)
            }
        }
        // Reads the value back from the store rather than returning value, so both branches and
        // the cached path all return what is stored.
        return getAppLocal().getString(deviceAndroidIdKey)
    }

    /**
     * 获取设备 IMEI
     */
    fun getDeviceImei(): String {
        if (TextUtils.isEmpty(getAppLocal().getString(deviceImeiKey))) {
            // Follows the same cache-then-query pattern as getDeviceAndroidId, using
            // DeviceIdentifier with the app context.
            val value = DeviceIdentifier.getIMEI(AppContext.context)
            if (TextUtils.isEmpty(value)) {
                setDeviceImei("null")
            } else {
                setDeviceImei(value)
            }
        }
        return getAppLocal().getString(deviceImeiKey)
    }

    /**
     * 获取设备型号
     */
    fun getDeviceModel(): String {
        if (TextUtils.isEmpty(getAppLocal().getString(deviceModelKey))) {
            val value = DeviceUtils.getModel()
            if (TextUtils.isEmpty(value)) {
                setDeviceModel("null")
            } else {
                setDeviceModel(value)
            }
        }
        return getAppLocal().getString(deviceModelKey)
    }

    /**
     * 获取设备 OAID
     */
    fun getDeviceOaid(): String {
        if (TextUtils.isEmpty(getAppLocal().getString(deviceOaidKey))) {
            // Follows the same cache-then-query pattern, fetching the OAID through
            // DeviceIdentifier.
            val value = DeviceIdentifier.getOAID(AppContext.context)
            if (TextUtils.isEmpty(value)) {
                setDeviceOaid("null")
            } else {
                setDeviceOaid(value)
            }
        }
        return getAppLocal().getString(deviceOaidKey)
    }

    /**
     * 获取论坛搜索历史
     */
    fun getForumSearchHistory(): MutableList<String> {
        val history = getAppLocal().getString(forumSearchHistoryKey)
        // An empty stored string gives a new empty list instead of the single empty entry that
        // split would produce. The returned list is a fresh copy, so callers can change it without
        // touching the store.
        return if (history.isNotEmpty()) {
            history.split(",").toMutableList()
        } else {
            mutableListOf()
        }
    }

    /**
     * 获取游戏搜索历史
     */
    fun getGameSearchHistory(): MutableList<String> {
        val history = getAppLocal().getString(gameSearchHistoryKey)
        return if (history.isNotEmpty()) {
            history.split(",").toMutableList()
        } else {
            mutableListOf()
        }
    }

    /**
     * 下载提示是否在今日显示
     */
    fun isDownloadHintShownToday(): Boolean {
        val savedDate = getAppLocal().getString(downloadHintKey)
        // Returns true only when the date saved by saveDownloadHintDate falls on the current day,
        // which gives the once-per-day check.
        return TimeUtils.isToday(savedDate)
    }

    /**
     * 通知是否在今日显示
     */
    fun isNotificationReminderShownToday(): Boolean {
        val savedDate = getAppLocal().getString(notificationReminderKey)
        return TimeUtils.isToday(savedDate)
    }

    /**
     * 清除论坛搜索历史
     */
    fun clearForumSearchHistory() {
        // Removing the key makes the next getForumSearchHistory return an empty list.
        getAppLocal().remove(forumSearchHistoryKey)
    }

    /**
     * 清除游戏搜索历史
     */
    fun clearGameSearchHistory() {
        getAppLocal().remove(gameSearchHistoryKey)
    }

    /**
     * 获取活动渠道名称
     */
    fun getActivityChannelName(): String {
        return getAppLocal().getString(activityChannelNameKey)
    }

    /**
     * 获取 AppLocal 实例
     */
    fun getAppLocal(): SPUtils {
        return appLocalLazy
    }

    /**
     * 是否自动跳转游戏
     */
    fun isAutoJumpGame(): Boolean {
        // Defaults to false until setAutoJumpGame stores a value.
        return getAppLocal().getBoolean(autoJumpGameKey, false)
    }

    /**
     * 获取服务设备 ID
     */
    fun getServiceDeviceId(): String {
        return getAppLocal().getString(serviceDeviceIdKey)
    }

    /**
     * 商店用户隐私协议
     */
    fun isShopUserPrivacy(): Boolean {
        return getAppLocal().getBoolean(shopUserPrivacyKey, false)
    }

    /**
     * 是否同意用户隐私协议
     */
    fun isUserPrivacyAgreed(): Boolean {
        // Stays false until setUserPrivacyAgreed(true) is called.
        return getAppLocal().getBoolean(userPrivacyKey, false)
    }

    /**
     * 设置活动渠道名称
     */
    fun setActivityChannelName(value: String?) {
        getAppLocal().put(activityChannelNameKey, value)
    }

    /**
     * 设置自动跳转游戏
     */
    fun setAutoJumpGame(enabled: Boolean) {
        getAppLocal().put(autoJumpGameKey, enabled)
    }

    /**
     * 设置设备 Android ID
     */
    fun setDeviceAndroidId(id: String?) {
        getAppLocal().put(deviceAndroidIdKey, id)
    }

    /**
     * 设置设备 IMEI
     */
    fun setDeviceImei(imei: String?) {
        getAppLocal().put(deviceImeiKey, imei)
    }

    /**
     * 设置设备型号
     */
    fun setDeviceModel(model: String?) {
        getAppLocal().put(deviceModelKey, model)
    }

    /**
     * 设置设备 OAID
     */
    fun setDeviceOaid(oaid: String?) {
        getAppLocal().put(deviceOaidKey, oaid)
    }

    /**
     * 设置服务设备 ID
     */
    fun setServiceDeviceId(deviceId: String?) {
        // A null id is ignored, which leaves the previously stored id in place.
        if (deviceId != null) {
            getAppLocal().put(serviceDeviceIdKey, deviceId)
        }
    }

    /**
     * 设置商店用户隐私协议
     */
    fun setShopUserPrivacy(agree: Boolean) {
        getAppLocal().put(shopUserPrivacyKey, agree)
    }
}
