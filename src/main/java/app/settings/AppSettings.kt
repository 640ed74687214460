/*
 * Process-wide settings held as mutable fields in memory, so they reset on each process start.
 */
package app.settings

object AppSettings {
    var offlineMode = false
    var pageSize = 0
    var darkMode = false
    var syncEnabled = false
    var cacheEnabled = false
    var notifyEnabled = false
    var logEnabled = false
    var sessionId: String? = ""
    var firstLaunch = false
}
