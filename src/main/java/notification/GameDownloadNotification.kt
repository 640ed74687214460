/*
 * Turns the download manager's status updates for one game into Android notifications. init
 * registers the notification channel, and create maps each reported status to a notification from
 * a cached builder. A nested helper keeps one builder per status key in a map. It builds that
 * builder on first sight with status-specific content text, then resets ongoing, auto-cancel and
 * progress on every call. The helper is created lazily on the first create call, so init should
 * run before it to register the channel the builders use.
 */
package notification

import android.app.Notification

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.LogUtils

import com.aldano.star.R

import zlc.season.rxdownload4.manager.Completed as CompletedStatus
import zlc.season.rxdownload4.manager.Deleted as DeletedStatus
import zlc.season.rxdownload4.manager.Status as DownloadStatus
import zlc.season.rxdownload4.manager.Downloading as DownloadingStatus
import zlc.season.rxdownload4.manager.Failed as FailedStatus
import zlc.season.rxdownload4.manager.Normal as NotStartedStatus
import zlc.season.rxdownload4.notification.NotificationCreator
import zlc.season.rxdownload4.manager.Paused as PausedStatus
import zlc.season.rxdownload4.manager.Started as PreparingStatus
import zlc.season.rxdownload4.manager.Pending as WaitingStatus

import zlc.season.rxdownload4.task.Task as SaveConfig

import app.image2.AppContext.getString

class GameDownloadNotification(
    private val gameID: String,
    private val gameName: String,
) : NotificationCreator {

    /**
     * Shared with the helper as the builders' channel and used as the log tag for failure
     * messages.
     */
    private val channelId = "GameDownload"
    private val channelName = "明日之星游戏下载"
    private val channelDescription = "明日之星游戏下载"

    override fun init(task: SaveConfig) {
        // When notifications are disabled this only writes a debug log, and the channel is still
        // created.
        if (!NotificationHelper.isEnabled())
            LogUtils.d("notification_delete_text")

        NotificationHelper.createChannel(channelId, channelName, channelDescription)
    }

    override fun create(task: SaveConfig, status: DownloadStatus): Notification {

        // The first call here constructs the lazy helper.
        val notificationBuilder = builderHelper.buildNotification(status)

        return notificationBuilder.build()
    }

    /**
     * 通知构建工具类
     */
    private class NotificationBuilderHelper(
        private val channelId: String,
        private val gameID: String,
        private val gameName: String
    ) {
        /**
         * Entries are never removed, so each distinct status key keeps its builder for the
         * lifetime of this creator.
         */
        private val builders = LinkedHashMap<DownloadStatus, NotificationCompat.Builder>()

        /**
         * Each text is resolved on first use, not when the helper is built.
         */
        private val pendingText by lazy { getString(R.string.game_download_notification_pending_text) }
        private val startedText by lazy { getString(R.string.game_download_notification_started_text) }
        private val pausedText by lazy { getString(R.string.game_download_notification_paused_text) }
        private val failedText by lazy { getString(R.string.game_download_notification_failed_text) }
        private val completedText by lazy { getString(R.string.game_download_notification_completed_text) }
        private val deleteText by lazy { getString(R.string.game_download_notification_delete_text) }

        /**
         * A cached builder keeps whatever was set on it before, so the flags are reapplied on
         * every call.
         */
        fun buildNotification(status: DownloadStatus): NotificationCompat.Builder {
            return getOrCreateBuilder(status).apply {
                when (status) {
                    is DownloadingStatus -> {
                        setOngoing(true)
                        setAutoCancel(false)
                        // isChunked is passed as the indeterminate flag; for example 50 of 200
                        // bytes shows a quarter-filled bar.
                        setProgress(
                            status.progress.totalSize.toInt(),
                            status.progress.downloadSize.toInt(),
                            status.progress.isChunked
                        )
                        // Replaces the content text on each progress update, overriding the text
                        // set when the builder was created.
                        setContentText((startedText + status.progress.percentStr()))
                    }
                    is CompletedStatus -> {
                        // Only the completed state can be swiped away or is cleared on tap; every
                        // other status stays ongoing.
                        setOngoing(false)
                        setAutoCancel(true)
                    }
                    else -> {
                        setOngoing(true)
                        setAutoCancel(false)
                    }
                }
            }
        }

        private fun getOrCreateBuilder(status: DownloadStatus): NotificationCompat.Builder {
            // The lambda runs only on a cache miss, so the text choice and the failure log happen
            // once per key.
            return builders.getOrPut(status) {
                // There is no else branch, so this expression compiles only because these cases
                // cover every Status subtype.
                val content = when (status) {
                    is NotStartedStatus, is WaitingStatus -> pendingText
                    is PreparingStatus, is DownloadingStatus -> startedText
                    is PausedStatus -> pausedText
                    is FailedStatus -> failedText
                    is CompletedStatus -> completedText
                    is DeletedStatus -> deleteText
                }
                if (status is FailedStatus) {
                    LogUtils.eTag(channelId, status.throwable.localizedMessage)
                }
                NotificationHelper.createBuilder(channelId, gameName, content, gameID)
            }
        }
    }

    /**
     * 通知构建工具实例
     */
    private val builderHelper by lazy { NotificationBuilderHelper(channelId, gameID, gameName) }
}
