/*
 * Uploads local files in two stages: each public upload method first requests a temporary
 * signature for its file type, then hands the files and that signature to the CosUploader. The
 * uploader's callbacks are forwarded to an optional UploadListener on the UI thread. A successful
 * upload reports the returned paths joined with commas. A failed signature request reports code -1
 * with the API error message, and a failed upload reports -2 with a fixed hint string. All calls
 * on one helper share a single uploader instance, which the cancel methods act on.
 */
package com.aldano.star.utils.upload

import android.content.Context
import app.image2.AppContext
import observer.ApiObserver
import app.network2.ApiManager
import app.rx.RxTransformers
import app.upload.CosUploader
import com.blankj.utilcode.util.ThreadUtils
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.CosStsSignBean
import java.io.File
import view.LoadView

/**
 * baseView is used only to build the Rx transformer for the signature request, and context is
 * passed unchanged to every uploader call, even when it is null.
 */
class UploadHelper(private val baseView: LoadView, private val context: Context?) {

    companion object {

        /**
         * 上传文件类型
         */
        enum class UploadFileType(val typeName: String) {
            /**
             * typeName is sent as the argument of getStsSign, and the enum value also decides
             * which uploader method runs once the signature arrives.
             */
            IMAGE("image"), VIDEO("video"), FEEDBACK("feedback");
        }

        /**
         * 上传失败类型
         */
        enum class UploadFailType(val code: Int) {
            /**
             * The code is the first argument of UploadListener.onFailure: -1 when the signature
             * request fails, -2 when the uploader reports a failure.
             */
            SERVER_FAIL(-1), COS_FAIL(-2);
        }

    }

    /**
     * Created on the first upload or cancel call, then reused by every later call on this helper.
     */
    private val uploader: CosUploader by lazy { CosUploader() }

    /**
     * Every callback is posted through ThreadUtils.runOnUiThread before it reaches the listener.
     */
    interface UploadListener {
        fun onSuccess(url: String)
        fun onFailure(code: Int, msg: String?)
        fun onProgress(progress: Int)
    }

    /**
     * 上传单张图片
     */
    fun uploadImage(filePath: File, listener: UploadListener? = null) {
        // A single file is wrapped in a one-element list, so single and multiple uploads share one
        // code path.
        requestStsAndUpload(mutableListOf(filePath), UploadFileType.IMAGE, listener)
    }

    /**
     * 上传多张图片（result-files用,隔开）
     */
    fun uploadImages(filePathList: List<File>, listener: UploadListener? = null) {
        requestStsAndUpload(filePathList, UploadFileType.IMAGE, listener)
    }

    /**
     * 上传单个视频
     */
    fun uploadVideo(filePath: File, listener: UploadListener? = null) {
        requestStsAndUpload(mutableListOf(filePath), UploadFileType.VIDEO, listener)
    }

    /**
     * 上传多个视频
     */
    fun uploadVideos(filePathList: List<File>, listener: UploadListener? = null) {
        requestStsAndUpload(filePathList, UploadFileType.VIDEO, listener)
    }

    /**
     * 上传单个意见反馈文件
     */
    fun uploadFeedback(filePath: File, listener: UploadListener? = null) {
        requestStsAndUpload(mutableListOf(filePath), UploadFileType.FEEDBACK, listener)
    }

    /**
     * 获取到临时密钥后，上传文件
     */
    private fun requestStsAndUpload(filePaths: List<File>, type: UploadFileType, listener: UploadListener?) {
        // Uploading starts only inside onSuccess, so no file is sent before a signature has been
        // received.
        ApiManager.service.getStsSign(type.typeName)
                .compose(RxTransformers.composeTransformer(baseView))
                .subscribe(object : ApiObserver<CosStsSignBean>() {
                    override fun onSuccess(data: CosStsSignBean?) {
                        // A null body ends the flow here, and the listener is never called.
                        if (data == null) return
                        when (type) {
                            UploadFileType.IMAGE -> uploadImagesToCos(filePaths, data, listener)
                            UploadFileType.VIDEO -> uploadVideosToCos(filePaths, data, listener)
                            UploadFileType.FEEDBACK -> uploadFeedbackToCos(filePaths, data, listener)
                        }
                    }

                    override fun onError(e: ApiException?) {
                        // The listener receives code -1 and e?.errorMessage, which is null when e
                        // is null.
                        ThreadUtils.runOnUiThread { notifyServerFailure(listener, e) }
                    }
                })
    }

    /**
     * 将url字符串合并
     * @param  urlList：需要合并的url列表
     */
    private fun joinUrls(urlList: List<String>): String = urlList.joinToString(",")

    private fun uploadImagesToCos(list: List<File>, bean: CosStsSignBean, listener: UploadListener?) {
        uploader.uploadImages(context, list, bean, object : CosUploader.UploadCallback {
            override fun onSuccess2(paths: ArrayList<String>) {
                paths.run {
                    // An empty path list produces no success callback at all.
                    if (this.isNotEmpty()) {
                        joinUrls(this).apply { ThreadUtils.runOnUiThread { notifySuccess(listener, this) } }
                    }
                }
            }

            // The uploader's url and message are discarded, and the listener receives -2 with the
            // upload_fail_hint string.
            override fun onFailure(url: String, message: String) {
                ThreadUtils.runOnUiThread { notifyFailure(listener) }
            }

            override fun onProgress(progress: Int) {
                ThreadUtils.runOnUiThread { notifyProgress(listener, progress) }
            }
        })
    }

    private fun uploadVideosToCos(list: List<File>, bean: CosStsSignBean, listener: UploadListener?) {
        // This uses the same forwarding as the image branch, but routes through uploadVideos.
        uploader.uploadVideos(context, list, bean, object : CosUploader.UploadCallback {
            override fun onSuccess2(paths: ArrayList<String>) {
                paths.run {
                    if (this.isNotEmpty()) {
                        joinUrls(this).apply { ThreadUtils.runOnUiThread { notifySuccess(listener, this) } }
                    }
                }
            }

            override fun onFailure(url: String, message: String) {
                ThreadUtils.runOnUiThread { notifyFailure(listener) }
            }

            override fun onProgress(progress: Int) {
                ThreadUtils.runOnUiThread { notifyProgress(listener, progress) }
            }
        })
    }

    private fun uploadFeedbackToCos(list: List<File>, bean: CosStsSignBean, listener: UploadListener?) {
        // Feedback files go through the generic uploadFiles method rather than the image or video
        // path.
        uploader.uploadFiles(context, list, bean, object : CosUploader.UploadCallback {
            override fun onSuccess2(paths: ArrayList<String>) {
                paths.run {
                    if (this.isNotEmpty()) {
                        joinUrls(this).apply { ThreadUtils.runOnUiThread { notifySuccess(listener, this) } }
                    }
                }
            }

            override fun onFailure(url: String, message: String) {
                ThreadUtils.runOnUiThread { notifyFailure(listener) }
            }

            override fun onProgress(progress: Int) {
                ThreadUtils.runOnUiThread { notifyProgress(listener, progress) }
            }
        })
    }

    /**
     * This calls only cancelImageUpload on the shared uploader.
     */
    fun cancelUpload() {
        uploader.cancelImageUpload()
    }

    /**
     * This calls only cancelVideoUpload on the shared uploader.
     */
    fun releaseUploader() {
        uploader.cancelVideoUpload()
    }

    private fun notifySuccess(listener: UploadListener?, url: String) {
        listener?.onSuccess(url)
    }

    private fun notifyServerFailure(listener: UploadListener?, e: ApiException?) {
        listener?.onFailure(UploadFailType.SERVER_FAIL.code, e?.errorMessage)
    }

    private fun notifyFailure(listener: UploadListener?) {
        listener?.onFailure(UploadFailType.COS_FAIL.code, AppContext.getString(R.string.upload_fail_hint))
    }

    private fun notifyProgress(listener: UploadListener?, progress: Int) {
        listener?.onProgress(progress)
    }

}
