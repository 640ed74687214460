/*
 * On each download status from the handle, disposes the recorder subscription passed in, so
 * recorded state stops updating the button, then forwards the status to the fragment.
 */
package com.aldano.star.main.game.detail

import zlc.season.rxdownload4.manager.Status as DownloadStatus
import io.reactivex.disposables.Disposable

internal class StatusObserver(
    private val disposable: Disposable,
    private val fragment: GameDetailFragment,
) : (DownloadStatus) -> Unit {
    override operator fun invoke(status: DownloadStatus) {
        onStatusChanged(status)
    }

    fun onStatusChanged(status: DownloadStatus) {
        disposable.dispose()
        fragment.onDownloadStatusChanged(status)
    }
}
