/*
 * Lets the user pick a photo from the album or take one with the camera, after requesting the
 * needed runtime permissions. getInstance must be called first: it binds the activity and prepares
 * the shared file and Uri the camera writes into. showPopupWindow then shows a bottom sheet whose
 * two options request permissions and launch the matching activity for result. A denied permission
 * or a dismissed sheet calls the optional Cancel callback. Results come back to the bound
 * activity's onActivityResult under the request codes computed below.
 */
package com.aldano.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.aldano.common.dialog.widget.IosBottomDialog;
import com.aldano.network.AppToast;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

/**
 * 拍照 工具
 */
public class SelectPhotoUtils {

    public static final int REQUEST_CODE_TAKE_PHOTO = 1;
    public static final int REQUEST_CODE_ALBUM = 2;

    /**
     * The single shared instance; each getInstance call overwrites its activity.
     */
    private static SelectPhotoUtils selectPhotoUtils;
    private Activity activity;
    /**
     * Static so result handling can read it. It is replaced on every getInstance call, so a second
     * call before a result arrives points it at a different file.
     */
    public static Uri uri;// 头像的uri
    public static File file;// 头像的文件
    private Cancel cancel;

    public static synchronized SelectPhotoUtils getInstance(Activity activity, String photoName) {
        if (selectPhotoUtils == null) {
            selectPhotoUtils = new SelectPhotoUtils();
        }
        selectPhotoUtils.activity = activity;

        file = new File(getImageCachePath(Abase.getContext()), photoName);
        file.getParentFile().mkdirs();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(Abase.getContext(), activity.getPackageName() + ".fileprovider", file);
        }

        return selectPhotoUtils;
    }

    /**
     * Sentinel meaning the base request code is used unchanged.
     */
    private static final int NO_REQUEST_CODE = -1;

    /**
     * 点击头像后显示的popup
     */
    public SelectPhotoUtils showPopupWindow() {
        return showPopupWindow(NO_REQUEST_CODE);
    }

    public SelectPhotoUtils showPopupWindow(int requestCode) {

        new IosBottomDialog.Builder(activity)
                .setTitle("提示", 0xffff0000)

                .addOption("从相册中选择图片", 0xff444444, () -> {
                    // RxPermissions emits true only when every requested permission is granted.
                    // Otherwise the cancel callback runs and a toast reports the denial.
                    new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            uploadAvatarFromAlbumRequest(requestCode);
                        } else {
                            if (cancel != null) {
                                cancel.cancelCallBack();
                            }
                            AppToast.showShortSafe("未获取读取相册权限");
                        }
                    });
                })
                .addOption("拍照", 0xff444444, () -> {
                    new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                        if (aBoolean) {
                            uploadAvatarFromPhotoRequest(requestCode);
                        } else {
                            if (cancel != null) {
                                cancel.cancelCallBack();
                            }
                            AppToast.showShortSafe("未获取摄像头权限");
                        }
                    });
                })
                .setDialogCancelListener(() -> {
                    // Closing the sheet without choosing an option is also reported as a
                    // cancellation.
                    if(cancel!=null){
                        cancel.cancelCallBack();
                    }
                })
                .create().show();

        return selectPhotoUtils;
    }

    /**
     * 从相册选择图片
     *
     * @param requestCode
     */
    private void uploadAvatarFromAlbumRequest(int requestCode) {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
        intentFromGallery.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentFromGallery.setType("image/*"); // 设置文件类型
        int requestCodeLocal = REQUEST_CODE_ALBUM;
        // With a caller offset, the code is base plus offset: requestCode 10 gives 12 for the
        // album and 11 for the camera, so onActivityResult must subtract the same offset.
        if (NO_REQUEST_CODE != requestCode) {
            requestCodeLocal += requestCode;
        }
        activity.startActivityForResult(intentFromGallery, requestCodeLocal);
    }

    /**
     * 从相机拍照
     *
     * @param requestCode
     */
    public void uploadAvatarFromPhotoRequest(int requestCode) {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentFromCapture.putExtra("orientation", 0);
        // The camera writes the full image to the prepared uri, so the photo is then found in file
        // rather than in the returned Intent.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                uri);
        int requestCodeLocal = REQUEST_CODE_TAKE_PHOTO;
        if (NO_REQUEST_CODE != requestCode) {
            requestCodeLocal += requestCode;
        }
        activity.startActivityForResult(
                intentFromCapture, requestCodeLocal);
    }


    /**
     * 获取apk缓存目录
     *
     * @param context
     * @return
     */
    public static String getCachePath(Context context) {
        // Uses the external cache directory when external storage is mounted or not removable, and
        // the internal cache directory otherwise.
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) || !Environment.isExternalStorageRemovable() ? context
                .getExternalCacheDir().getPath() : context.getCacheDir().getPath();

    }

    /**
     * 获取图片缓存目录
     *
     * @param context
     * @return
     */
    public static String getImageCachePath(Context context) {
        // Subfolder under the cache path; getInstance creates it with mkdirs before building the
        // Uri.
        return getCachePath(context) + "/image_catch";
    }


    public void setCancel(Cancel cancel) {
        this.cancel = cancel;
    }

    /**
     * Called when either permission request is denied and when the sheet is dismissed without a
     * choice.
     */
    public interface Cancel{
        void cancelCallBack();
    }
}
