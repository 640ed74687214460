/*
 * Asks the server for update info and, when a newer version code comes back with a non-empty name,
 * notes and URL, shows a dialog that downloads and installs the package. checkUpdate drives the
 * request, shows and hides the loading dialog, shows toasts and calls showDialog. The dialog then
 * moves through none, downloading, finished or error states in downloadState. The running download
 * is kept in disposable so that dismissal or cancel can release it. A forced update makes the
 * dialog non-cancelable and replaces the cancel button with one that finishes all activities.
 */
package com.aldano.star.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.setThrottledClickListener
import app.image2.BooleanConverter
import app.image2.LoadingDialog
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import rxdownload.dispose
import view.LoadView
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.delete
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.AppUpdateBean
import com.aldano.star.databinding.DialogAppUpdateBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 应用更新对话框。
 */
class AppUpdateDialog(
    private val isForce: Boolean,
    private val versionName: String,
    private val updateTips: String,
    private val downloadUrl: String,
    private val confirmCallback: (() -> Unit)? = null,
    private val cancelCallback: (() -> Unit)? = null,
    private val onDismissCallback: (() -> Unit)? = null
) : DialogFragment() {

    private val binding by FragmentBindingDelegate(DialogAppUpdateBinding::class.java)
    /**
     * Drives onDownloadClick, where only ERROR (retry) and FINISH (install) react to a tap; NONE
     * and DOWNLOAD ignore it.
     */
    private var downloadState: Int = APP_UPDATE_STATE_NONE
    /**
     * Holds the current download subscription; it is replaced on each startDownload and passed to
     * dispose on dismiss or cancel.
     */
    private var disposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialogAttr()
        initView()
        initListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_app_update, container, false)

    /**
     * onDismissCallback runs after the fragment is dismissed, and the download subscription is
     * released afterwards.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.invoke()
        dispose(disposable)
    }

    /**
     * A back press or outside tap reaches here rather than the dismiss override, so the same
     * callback and release are repeated; this is only possible when not forced, since isCancelable
     * is !isForce.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismissCallback?.invoke()
        dispose(disposable)
    }

    /**
     * The dialog window is read here, after the view exists: 296 by 300 dp, 40% dim, centred, with
     * a transparent background.
     */
    private fun initDialogAttr() {
        val window = dialog?.window
        val attr = window?.attributes
        if (attr != null) {
            attr.dimAmount = 0.4f
            attr.width = ConvertUtils.dp2px(296F)
            attr.height = ConvertUtils.dp2px(300F)
            attr.gravity = Gravity.CENTER
            window.attributes = attr
        }
        if (window != null) {
            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            window.setBackgroundDrawable(colorDrawable)
        }
    }

    /**
     * With isForce true the dialog can't be cancelled, the cancel button is gone and the exit
     * button shows; with false it is the reverse.
     */
    fun initView() {
        isCancelable = !isForce
        binding.tvCancelUpdate.visibility = if (isForce) View.GONE else View.VISIBLE
        binding.tvExitApp.visibility = if (isForce) View.VISIBLE else View.GONE
        binding.tvVersionName.text = versionName
        binding.tvDes.text = updateTips
    }

    private fun initListeners() {
        // Finishing every activity means a forced update can't be skipped by carrying on in the
        // app.
        binding.tvExitApp.setThrottledClickListener {
            ActivityUtils.finishAllActivities()
        }

        // The download starts before confirmCallback runs; this button alone passes 1000 to the
        // throttled listener.
        binding.tvUpdate.setThrottledClickListener(1000) {
            startDownload()
            confirmCallback?.invoke()
        }

        // dismiss comes first, so onDismissCallback fires before cancelCallback.
        binding.tvCancelUpdate.setThrottledClickListener {
            dismiss()
            cancelCallback?.invoke()
        }

        // After a failure or a finished download, the status text doubles as the retry or install
        // button.
        binding.downloadText.setOnClickListener { v -> onDownloadClick(v) }
    }

    private fun onDownloadClick(@Suppress("UNUSED_PARAMETER") v: View) {
        when (downloadState) {
            APP_UPDATE_STATE_ERROR -> startDownload()
            // file() maps the URL to the local file the download library wrote, so installing
            // reuses the finished package.
            APP_UPDATE_STATE_FINISH -> AppUtils.installApp(downloadUrl.file())
            else -> {}
        }
    }

    /**
     * Hides both buttons in favour of the progress row; they are not shown again on error, so a
     * retry can only start from downloadText.
     */
    private fun startDownload() {
        downloadState = APP_UPDATE_STATE_DOWNLOAD
        binding.tvUpdate.visibility = View.INVISIBLE
        binding.tvCancelUpdate.visibility = View.INVISIBLE
        binding.llDownload.visibility = View.VISIBLE

        val destFile = downloadUrl.file()
        // An existing file for this URL is removed first, so each attempt downloads fresh instead
        // of reusing an old or partial package.
        if (FileUtils.isFileExists(destFile)) {
            downloadUrl.delete()
        }
        val downloadObservable = downloadUrl.download()
        // Results are observed on the main thread because every callback writes to views;
        // subscribeBy takes error, completion and progress in that order.
        disposable = downloadObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    downloadState = APP_UPDATE_STATE_ERROR
                    binding.downloadText.text = "下载失败，点击重试"
                },
                {
                    downloadState = APP_UPDATE_STATE_FINISH
                    binding.downloadText.text = "下载完毕，点我安装"
                    // Install is launched right away on completion; if the user backs out, the
                    // status text lets them start it again.
                    AppUtils.installApp(downloadUrl.file())
                },
                { tipProgress: Progress ->
                    binding.downloadProgress.progress = tipProgress.percent().toInt()
                    binding.downloadText.text = getString(
                        R.string.updating_progress, tipProgress.percent().toInt()
                    )
                }
            )
    }

    companion object {
        const val TAG = "AppUpdateDialog"
        private const val APP_UPDATE_STATE_NONE = 0
        private const val APP_UPDATE_STATE_DOWNLOAD = 1
        private const val APP_UPDATE_STATE_FINISH = 2
        /**
         * Error uses -1 so that it stays apart from the progressing states 0 to 2.
         */
        private const val APP_UPDATE_STATE_ERROR = -1

        /**
         * A missing version code never shows the dialog; with 12 installed, 13 gives true and 12
         * or 13 installed against 12 gives false.
         */
        private fun isNeedShowDialog(updateVersionCode: Int?): Boolean =
            updateVersionCode != null && AppUtils.getAppVersionCode() < updateVersionCode

        fun checkUpdate(
            context: Context,
            fragmentManager: FragmentManager,
            baseView: LoadView,
            isShowLoading: Boolean,
            isShowResultToast: Boolean,
            noUpdateCallback: (() -> Unit)? = null,
            confirmCallback: (() -> Unit)? = null,
            cancelCallback: (() -> Unit)? = null,
            onDismissCallback: (() -> Unit)? = null
        ) {
            // The loading dialog is hidden in onError and onSuccess, not in onResponse.
            if (isShowLoading) {
                LoadingDialog.showLoading(context)
            }
            ApiManager.service.getAppUpdate()
                .compose(RxTransformers.composeTransformer(baseView))
                .subscribe(object : ApiObserver<AppUpdateBean>() {
                    // Only shows the server message when no newer version exists and result toasts
                    // are on; it neither hides the loading dialog nor opens the update dialog.
                    override fun onResponse(response: BaseResponse<AppUpdateBean>?) {
                        super.onResponse(response)
                        if (response == null) {
                            return
                        }
                        val bean = response.data
                        val versionCode = bean?.version_code
                        if (!isNeedShowDialog(versionCode) && isShowResultToast) {
                            ToastUtils2.showToast(response.msg)
                        }
                    }

                    override fun onError(e: ApiException?) {
                        if (isShowLoading) {
                            LoadingDialog.dismissAsync()
                        }
                        // With result toasts on, the error is only shown and noUpdateCallback is
                        // not called.
                        if (isShowResultToast) {
                            ToastUtils2.showToast(e?.errorUserMsg)
                        } else {
                            noUpdateCallback?.invoke()
                        }
                    }

                    override fun onSuccess(bean: AppUpdateBean?) {
                        if (isShowLoading) {
                            LoadingDialog.dismissAsync()
                        }
                        if (bean == null) {
                            return
                        }
                        val isForce = BooleanConverter.parseBoolean(bean.force_update)
                        val versionCode = bean.version_code
                        val versionName = bean.version_name
                        val updateTips = bean.intro
                        val downloadUrl = bean.download_url
                        // No newer version, or none reported, counts as no update.
                        if (!isNeedShowDialog(versionCode)) {
                            noUpdateCallback?.invoke()
                            return
                        }
                        // All three strings must be non-empty; otherwise a newer version is still
                        // treated as no update.
                        if (versionName != null && versionName.isNotEmpty()
                            && updateTips != null && updateTips.isNotEmpty()
                            && downloadUrl != null && downloadUrl.isNotEmpty()
                        ) {
                            showDialog(
                                fragmentManager, isForce, versionName, updateTips, downloadUrl,
                                confirmCallback, cancelCallback, onDismissCallback
                            )
                        } else {
                            noUpdateCallback?.invoke()
                        }
                    }
                })
        }

        private fun showDialog(
            fragmentManager: FragmentManager,
            isForce: Boolean,
            versionName: String,
            updateTips: String,
            downloadUrl: String,
            confirmCallback: (() -> Unit)? = null,
            cancelCallback: (() -> Unit)? = null,
            onDismissCallback: (() -> Unit)? = null
        ) {
            val appUpdateDialog = AppUpdateDialog(
                isForce, versionName, updateTips, downloadUrl,
                confirmCallback, cancelCallback, onDismissCallback
            )
            // Any fragment already tagged TAG is removed in the same transaction that shows the
            // new one, so only one update dialog stays under that tag.
            val transaction = fragmentManager.beginTransaction()
            fragmentManager.findFragmentByTag(TAG)?.let { transaction.remove(it) }
            transaction.addToBackStack(null)
            // An exception from showing, such as a commit after the state is saved, is only
            // logged, and no callback fires in that case.
            try {
                if (appUpdateDialog.isAdded) {
                    appUpdateDialog.dismiss()
                } else {
                    appUpdateDialog.show(transaction, TAG)
                }
            } catch (e: Exception) {
                LogUtils.eTag("AppUpdateDialog", e.localizedMessage)
            }
        }
    }
}
