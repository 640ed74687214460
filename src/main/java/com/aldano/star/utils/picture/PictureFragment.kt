/*
 * Opens PictureSelector's camera or gallery once camera and storage permissions are granted, and
 * can crop the result with UCrop by acting as its own CropFileEngine. startCamera and startAlbum
 * store the callback, params and mode, then request permissions. When permission is granted, mode
 * decides whether takePhoto or pickFromAlbum runs. Both pickers send their results through
 * dispatchResult, which keeps the list and forwards it to the callback. A cancel in either picker
 * does nothing, so the callback only ever gets results.
 */
package com.aldano.star.utils.picture

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.image2.AppContext
import app.permission.PermissionCallback
import app.permission.PermissionHelper
import app.picture.GameItem
import app.picture.PictureParams
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.star.R
import com.yalantis.ucrop.UCrop
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCropImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.basic.PictureSelector
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PictureFragment : Fragment(), CropFileEngine {
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * Holds the latest list given to dispatchResult.
     */
    private var selectedMedia: List<LocalMedia>? = null
    // Which picker to open once the permissions are granted
    private var mode = MODE_ALBUM
    private var callback: PictureCallback? = null
    /**
     * When params is null, both takePhoto and pickFromAlbum do nothing, so a start method must run
     * first.
     */
    private var params: PictureParams? = null

    /**
     * PictureSelector calls this only when this fragment was set as the crop engine. If any of the
     * fragment, uri, destination or paths is null, cropping is skipped without notice. UCrop then
     * sends its result back to the fragment under requestCode.
     */
    override fun onStartCrop(
        fragment: Fragment?,
        uri: Uri?,
        dataDirNativeLibraryDir: Uri?,
        paths: ArrayList<String>?,
        requestCode: Int
    ) {
        if (fragment != null && uri != null && dataDirNativeLibraryDir != null && paths != null) {
            buildUCropOptions().let {
                val uCrop = UCrop.of(uri, dataDirNativeLibraryDir, paths)
                uCrop.withOptions(it)
                uCrop.setImageEngine(GlideImageLoader())
                uCrop.start(fragment.requireActivity(), fragment, requestCode)
            }
        }
    }


    /**
     * Forces a 1:1 square crop with a grid and frame, hides the bottom controls, refuses to crop
     * GIF or WebP, and does not let the user skip any image in a multi-image crop.
     */
    private fun buildUCropOptions(): UCrop.Options {
        return UCrop.Options().apply {
            setHideBottomControls(true)
            isForbidCropGifWebp(true)
            isForbidSkipMultipleCrop(true)
            withAspectRatio(1f, 1f)
            setCircleDimmedLayer(false)
            setShowCropFrame(true)
            setShowCropGrid(true)
            setStatusBarColor(AppContext.getColor(R.color.ps_color_grey))
            setToolbarColor(AppContext.getColor(R.color.ps_color_grey))
            setToolbarWidgetColor(AppContext.getColor(R.color.ps_color_white))
        }
    }

    class GlideImageLoader : UCropImageEngine {
        /**
         * Nothing loads when ActivityCompatHelper.assertValidRequest rejects the context. Previews
         * are always decoded at 180x180.
         */
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                Glide.with(context).load(url)
                    .override(180, 180)
                    .into(imageView)
            }
        }

        /**
         * Decodes a bitmap no larger than maxWidth by maxHeight. If the load is cleared before it
         * finishes, onLoadCleared passes null, so the listener must handle a null bitmap.
         */
        override fun loadImage(
            context: Context,
            url: Uri,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap?>
        ) {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .override(maxWidth, maxHeight)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        call.onCall(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        call.onCall(null)
                    }
                })
        }
    }

    private fun dispatchResult(result: List<LocalMedia>?) {
        selectedMedia = result
        callback?.onResult(result)
    }

    private fun takePhoto() {
        params?.let {
            PictureSelector.create(this)
                .openCamera(it.chooseMode)
                .isCameraAroundState(it.isCameraAroundState)
                .setCropEngine(if (it.isCrop) this@PictureFragment else null)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        dispatchResult(result)
                    }

                    override fun onCancel() {
                    }
                })
        }

    }

    /**
     * The fragment must be attached, because requireContext throws otherwise. Mode and params are
     * read only when permission is granted, so a second start call before that changes which
     * picker opens and with which settings.
     */
    fun startCamera(callback: PictureCallback?, params: PictureParams) {
        mode = MODE_CAMERA
        this.callback = callback
        this.params = params
        requestPermissionsThenOpen()
    }

    private fun pickFromAlbum() {
        params?.let {
            PictureSelector.create(this)
                .openGallery(it.chooseMode)
                .setImageEngine(app.common.GlideImageLoader.getInstance())
                .setMaxSelectNum(it.maxSelectNum)
                .isDisplayCamera(it.isDisplayCamera)
                .isCameraAroundState(it.isCameraAroundState)
                .setSelectedData(it.data)
                .setCropEngine(if (it.isCrop) this@PictureFragment else null)
                .setSandboxFileEngine(GameItem())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        dispatchResult(result)
                    }

                    override fun onCancel() {
                    }
                })
        }

    }

    fun startAlbum(callback: PictureCallback?, params: PictureParams) {
        mode = MODE_ALBUM
        this.callback = callback
        this.params = params
        requestPermissionsThenOpen()
    }

    /**
     * This object only handles onGranted. If permission is denied, no picker opens and the
     * callback is never called.
     */
    private fun requestPermissionsThenOpen() {
        PermissionHelper.requestPermissions(
            requireContext(),
            permissions,
            AppContext.getString(R.string.upload_image_video_permission_description),
            object : PermissionCallback() {
                override fun onGranted() {
                    // Only MODE_CAMERA and MODE_ALBUM are ever assigned to mode, so every grant
                    // opens exactly one picker.
                    when (mode) {
                        MODE_CAMERA -> takePhoto()
                        MODE_ALBUM -> pickFromAlbum()
                    }
                }
            })
    }

    companion object {
        const val MODE_CAMERA = 1
        const val MODE_ALBUM = 2
    }
}
