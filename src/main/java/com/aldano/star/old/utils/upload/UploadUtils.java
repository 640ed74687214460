/*
 * Uploads a list of local files one after another to a Tencent COS bucket and hands back the
 * collected access URLs. uoloadImg and uploadVideo clear their result list, store the callback,
 * build a TransferManager from the bean's region and credentials, then start a private step. Each
 * step takes the first file off the caller's list, names the object with an MD5 of the file name
 * plus the current time, and uploads it. On success it starts the next step, and once the list is
 * empty it calls succeed once. Images and videos keep separate callback and result fields; any
 * failure calls reCall and ends the chain.
 */
package com.aldano.star.old.utils.upload;

import android.content.Context;

import com.aldano.star.old.RT;
import com.aldano.star.old.bean.UpLoadImgBean;
import com.aldano.star.old.log.DLOG;
import com.aldano.star.old.utils.MD5Util;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.InitiateMultipartUpload;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.InitMultipleUploadListener;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadUtils {

    ImageUploadCall mImageUploadCall;
    ImageUploadCall mVideoUploadCall;
    /**
     * Grows across the recursive steps and is cleared at the start of each uoloadImg; this same
     * list object goes to succeed.
     */
    ArrayList<String> succeedPath = new ArrayList<>();
    ArrayList<String> videoPath = new ArrayList<>();



    /**
     * images must be non-empty (get(0) throws otherwise), and it is emptied as uploads succeed.
     */
    public void uoloadImg(Context context, List<File> images, UpLoadImgBean mUpLoadImgBean, ImageUploadCall mImageUploadCall) {

        this.mImageUploadCall = mImageUploadCall;
        succeedPath.clear();
        // A new TransferManager and COS service is built on every call.
        TransferManager transferManager= getTransferManager(context,mUpLoadImgBean);
        uploading(context,images,mUpLoadImgBean,transferManager);

    }

    private void uploading(final Context context, final List<File> images, final UpLoadImgBean mUpLoadImgBean, final TransferManager transferManager) {
        File file = images.get(0);
        final String path = file.getPath();
        // The file is removed before uploading, so an empty list in the success callback means
        // this file was the last one.
        images.remove(file);
        final String bucket = mUpLoadImgBean.getBucket();
        final String diretory = mUpLoadImgBean.getDir();
        String uploadPhotoPath = new File(path).toString();
        // Fallback name, kept only if the code below throws.
        String  fileRename = MD5Util.getMd5((path+System.currentTimeMillis()).getBytes()) + ".jpg";
        try {
            // name keeps the leading slash: "/a/b.png" gives "/b.png". With no "/" the index is
            // -1, substring throws, and the ".jpg" fallback stays.
            String name = path.substring(path.lastIndexOf("/"), path.length() );
            // Keeps the real extension: "/b.png" gives md5("/b.png"+time) + ".png". A name with no
            // dot throws here and also falls back.
            fileRename = MD5Util.getMd5((name+System.currentTimeMillis()).getBytes()) + name.substring(name.lastIndexOf("."));
        } catch (Exception e) {
        }
        // With dir "img" this gives "img/<md5>.png" as the object key.
        final String uploadPhotoCosPath = diretory + "/" + fileRename;
        DLOG.e("上传文件" + file.getPath());
        // A null uploadId starts a fresh upload rather than resuming one.
        COSXMLUploadTask cosxmlTask = transferManager.upload(bucket, uploadPhotoCosPath, uploadPhotoPath, null);
        cosxmlTask.setInitMultipleUploadListener(new InitMultipleUploadListener() {
            @Override
            public void onSuccess(InitiateMultipartUpload initiateMultipartUpload) {
                String uploadId = initiateMultipartUpload.uploadId;
            }
        });
        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        });
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The cast relies on TransferManager uploads returning the task result type, which
                // carries accessUrl.
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                succeedPath.add(cOSXMLUploadTaskResult.accessUrl);
                if (images.size() == 0) {
                    mImageUploadCall.succeed(succeedPath);
                }else{
                    uploading(context,images,mUpLoadImgBean,transferManager);
                }
            }
            @Override
            public void onFail(CosXmlRequest request,
                               CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                // Either the client or the service exception is set. On failure the remaining
                // files stay in the list and no further upload starts.
                if (clientException != null) {
                    clientException.printStackTrace();
                    mImageUploadCall.reCall(path,clientException.getMessage());
                } else {
                    serviceException.printStackTrace();
                    mImageUploadCall.reCall(path,serviceException.getMessage());
                }
            }
        });
        cosxmlTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {

            }
        });

    }




    /**
     * Video counterpart of uoloadImg; it also reports progress through the callback.
     */
    public void uploadVideo(Context context, List<File> object, UpLoadImgBean mUpLoadImgBean, ImageUploadCall mVideoUploadCall) {
        this.mVideoUploadCall = mVideoUploadCall;
        videoPath.clear();
        TransferManager transferManager= getTransferManager(context,mUpLoadImgBean);
        uploadVideo(object,mUpLoadImgBean,transferManager);
    }

    private void uploadVideo(final List<File> images, final UpLoadImgBean mUpLoadImgBean, final TransferManager transferManager) {
        File file = images.get(0);
        final String path = file.getPath();
        // Extension without the dot, used only by the fallback name.
        String type = getExtension(path);
        images.remove(file);
        final String bucket = mUpLoadImgBean.getBucket();
        final String diretory = mUpLoadImgBean.getDir();
        String uploadPhotoPath = new File(path).toString();
        // e.g. "/v/a.mp4" gives md5 + ".mp4" here; the try block below then renames it from the
        // name "/a.mp4" with the same ".mp4".
        String  fileRename = MD5Util.getMd5((path+System.currentTimeMillis()).getBytes()) + "." + type;
        try {
            String name = path.substring(path.lastIndexOf("/"), path.length() );
            fileRename = MD5Util.getMd5((name+System.currentTimeMillis()).getBytes()) + name.substring(name.lastIndexOf("."));
        } catch (Exception e) {
        }

        final String uploadPhotoCosPath = diretory + "/" + fileRename;
        DLOG.e("上传文件" + file.getPath());
        COSXMLUploadTask cosxmlTask = transferManager.upload(bucket, uploadPhotoCosPath, uploadPhotoPath, null);
        cosxmlTask.setInitMultipleUploadListener(new InitMultipleUploadListener() {
            @Override
            public void onSuccess(InitiateMultipartUpload initiateMultipartUpload) {
                String uploadId = initiateMultipartUpload.uploadId;
            }
        });
        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Percent of the current file only, so it restarts for each file: 512 of 2048
                // bytes gives 25.0, sent as 25.
                float progress = complete * 100.0f / target;
                mVideoUploadCall.progress((int) progress);
            }
        });
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                videoPath.add(cOSXMLUploadTaskResult.accessUrl);
                if (images.size() == 0) {
                    mVideoUploadCall.succeed(videoPath);
                }else{
                    uploadVideo(images,mUpLoadImgBean,transferManager);
                }
            }
            @Override
            public void onFail(CosXmlRequest request,
                               CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    mVideoUploadCall.reCall(path,clientException.getMessage());
                } else {
                    serviceException.printStackTrace();
                    mVideoUploadCall.reCall(path,serviceException.getMessage());
                }
            }
        });
        cosxmlTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {

            }
        });

    }

    /**
     * Configures HTTPS, the region from the bean, SDK debug logging following RT.DEBUG, and
     * default transfer settings.
     */
    private TransferManager getTransferManager(Context context, UpLoadImgBean mUpLoadImgBean) {
        CosXmlServiceConfig serviceConfig;
        TransferManager transferManager;
        MySessionCredentialProvider mMySessionCredentialProvider;
        mMySessionCredentialProvider = new MySessionCredentialProvider(mUpLoadImgBean);
        String region = mUpLoadImgBean.getRegion();
        serviceConfig = new CosXmlServiceConfig.Builder().setDebuggable(RT.DEBUG).setRegion(region).isHttps(true).builder();
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(context, serviceConfig, mMySessionCredentialProvider);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosXmlService, transferConfig);
        return transferManager;
    }

    /**
     * The index must be > 0, so ".nomedia" or "video" gives "", while "a.b.mp4" gives "mp4".
     */
    public static String getExtension(String path) {
        File file = new File(path);
        String fileName = file.getName();
        String type = "";
        if (fileName.lastIndexOf('.') > 0) {
            type = fileName.substring(fileName.lastIndexOf('.') + 1);
        }
        return type;
    }

    /**
     * progress is only called from the video path; the image path leaves it unused.
     */
    public interface ImageUploadCall {
        void succeed(ArrayList<String> succeedPath);

        void reCall(String path, String message);

        void progress(int progress);
    }

}
