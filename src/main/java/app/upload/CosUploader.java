/*
 * Uploads batches of local files through the COS transfer SDK on three independent channels:
 * general files, images and videos. Each channel has its own URL list, callback, byte counters and
 * current task. A public uploadX call resets its channel, sums the batch size, builds a
 * TransferManager from the STS sign bean and starts the first file. Each success records the
 * returned access URL and starts the next file with the same list and manager, so files go up one
 * at a time in list order. The URL list is delivered once the list is empty, and a failure reports
 * the failing path and ends the chain.
 */
package app.upload;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.aldano.star.bean.CosStsSignBean;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.InitiateMultipartUpload;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class CosUploader {

    /**
     * 传递上传进度和结果回调
     */
    public interface UploadCallback {
        void onProgress(int percent);

        void onSuccess2(ArrayList<String> urls);

        void onFailure(String path,String msg);
    }

    /**
     * The list is final, is cleared by each uploadImages call and is handed as-is to onSuccess2,
     * so a receiver holding it sees it emptied when the next image batch starts.
     */
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public UploadCallback imageCallback;
    /**
     * Counts only files that have finished; the bytes of the file in progress come from the
     * progress listener.
     */
    public long imageTotalBytes = 0L;
    public long imageUploadedBytes = 0L;

    public final ArrayList<String> videoUrls = new ArrayList<>();
    public UploadCallback videoCallback;
    public long videoTotalBytes = 0L;
    public long videoUploadedBytes = 0L;

    public final ArrayList<String> fileUrls = new ArrayList<>();
    public UploadCallback fileCallback;
    public long fileTotalBytes = 0L;
    public long fileUploadedBytes = 0L;


    /**
     * Holds only the task for the file currently uploading; each step of the chain overwrites it,
     * so a cancel call reaches only that file.
     */
    public COSXMLUploadTask imageTask;
    public COSXMLUploadTask videoTask;
    public COSXMLUploadTask fileTask;


    public static String getFileExtension(String filePath) {
        // Returns the text after the last dot of the file name, or an empty string when the name
        // has no dot or its only dot is the first character: "/a/photo.jpg" gives "jpg", and
        // "/a/.hidden" gives "".
        File file = new File(filePath);
        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf('.');
        String suffix="";
        if (dotIndex > 0) {
             suffix = fileName.substring(dotIndex + 1);
        }
        return suffix;
    }
    public static String md5(byte[] bytes) {
        // Returns the hex MD5 of the bytes, or null after printing the stack trace if the digest
        // cannot be computed.
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns the signed byte into 0–255, and the padding keeps two digits
            // per byte: byte -1 gives "ff" and byte 10 gives "0a", so a 16-byte MD5 becomes 32
            // characters.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) sb.append('0');
            sb.append(hex);
        }
        return sb.toString();
    }

    public static void onImageStateChanged(TransferState state) {
    }

    public static void onImageInit(InitiateMultipartUpload result) {
    }
    public void cancelImageUpload() {
        // Does nothing when this channel has not started an upload yet.
        if (imageTask != null) {
            imageTask.cancel();
        }
    }

    public void cancelVideoUpload() {
        if (videoTask != null) {
            videoTask.cancel();
        }
    }

    /**
     * 创建 COS TransferManager
     */
    public final TransferManager createTransferManager(Context activity, CosStsSignBean cosStsSignBean) {
        // Each batch builds a new service and manager. Credentials come from the sign bean through
        // StsCredentialProvider, requests use HTTPS to the bean's region, and SDK debug output
        // follows the app's debug flag.
        StsCredentialProvider qCloudCredentialProvider = new StsCredentialProvider(cosStsSignBean);
        String region = cosStsSignBean.getRegion();
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setDebuggable(AppUtils.isAppDebug())
                .setRegion(region)
                .isHttps(true)
                .builder();

        CosXmlSimpleService service = new CosXmlSimpleService(activity, config, qCloudCredentialProvider);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        return new TransferManager(service, transferConfig);
    }


    public void uploadFiles(Context context, List<File> linkedList, CosStsSignBean sign, UploadCallback callback) {
        // The list must hold at least one file, because uploadFile reads its first element without
        // a check. The list is consumed: each step removes its head, so the caller's list is empty
        // after a fully successful batch.
        this.fileCallback = callback;
        fileUrls.clear();
        fileUploadedBytes = 0;
        fileTotalBytes = 0;

        for (File file : linkedList) {
            // The total is summed once, up front, so progress can span the whole batch rather than
            // a single file.
            fileTotalBytes += file.length();
        }

        TransferManager manager = createTransferManager(context, sign);
        uploadFile(linkedList, sign, manager);
    }

    public final void uploadFile(List<File> linkedList, CosStsSignBean sign, TransferManager manager) {
        // Each call takes and removes the head of the shared list; the remaining elements are what
        // the success handler later checks to decide whether to continue.
        File file = linkedList.get(0);
            linkedList.remove(0);

        String path = file.getPath();
            String suffix = getFileExtension(path);

            String bucket = sign.getBucket();
            String dirname = sign.getDir();

            String srcPath = new File(path).toString();
            String tmpKey = path+ System.currentTimeMillis();
            String md5 = md5(tmpKey.getBytes())+"."+suffix ;
            // The preferred key hashes the bare name plus the time and keeps the name's own
            // extension: "/sdcard/log/app.txt" sent at time t becomes md5("/app.txt"+t)+".txt".
            // With no slash in the path or no dot in the name, substring(-1) throws, the message
            // is logged, and the key built above from the full path is kept.
            try {
                String substring = path.substring(path.lastIndexOf("/"));
                String substring1 = substring.substring(substring.lastIndexOf("."));
                String suTmpKey = substring+ System.currentTimeMillis();
                String suMd5 = md5(suTmpKey.getBytes())+substring1;
                md5=suMd5;
            }catch (Exception e){
                LogUtils.eTag("上传文件 uploadFeedbackLog Exception",e.getLocalizedMessage());
            }
            // The object key is the sign bean's directory, a slash and the hashed name; the time
            // inside the hash gives different keys for uploads of the same path at different
            // milliseconds.
            String uploadPathKey = dirname + "/" + md5;
            fileTask = manager.upload(bucket, uploadPathKey, srcPath, null);
            fileTask.setInitMultipleUploadListener(CosUploader::onFileInit);
            fileTask.setCosXmlProgressListener(this::onFileProgress);
            fileTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

                    // Adding the finished file's full length before the next upload starts gives
                    // onFileProgress the right base for the next file.
                    fileUploadedBytes += file.length();
                    fileUrls.add(uploadResult.accessUrl);
                    // The same list shrinks with each call, so a size of 0 here means the file
                    // that just finished was the last one.
                    if (0 == linkedList.size()) {
                        fileCallback.onSuccess2(fileUrls);
                    } else {
                        uploadFile(linkedList, sign, manager);
                    }
                }

                @Override
                public void onFail(CosXmlRequest request, @Nullable CosXmlClientException
                        clientException, @Nullable CosXmlServiceException serviceException) {
                    // A client error is reported first; a service error is reported only when
                    // there is no client error, and when both are null no callback is made. In
                    // every case no next upload is started, so the rest of the files stay in the
                    // list.
                    if (clientException != null) {
                        clientException.printStackTrace();
                        fileCallback.onFailure(path, clientException.getMessage());
                    } else {
                        if (serviceException != null) {
                            serviceException.printStackTrace();
                        }
                        if (serviceException != null) {
                            fileCallback.onFailure(path, serviceException.getMessage());
                        }
                    }
                }
            });
            fileTask.setTransferStateListener(CosUploader::onFileStateChanged);
    }
    private void onFileProgress(long complete, long target) {
        // Progress is (bytes of finished files + bytes done in the current file) divided by the
        // batch total, times 100, truncated to int. Example: files of 400 and 600 bytes, with the
        // second at 300 bytes, give (400+300)/1000*100 = 70.
        float progress = (fileUploadedBytes + complete) / (float) fileTotalBytes * 100;
        fileCallback.onProgress((int) progress);
    }

    /**
     * Registered with the file task but empty, so multipart-init and state events are received and
     * ignored.
     */
    public static void onFileInit(InitiateMultipartUpload result) {
    }
    public static void onFileStateChanged(TransferState state) {
    }
    public void cancelFileUpload() {
        if (fileTask != null) {
            fileTask.cancel();
        }
    }


    /*=============================== 图片上传逻辑 ===============================*/

    public void uploadImages(Context context, List<File> linkedList, CosStsSignBean sign, UploadCallback callback) {
        // Resets only the image channel, so file and video uploads running at the same time keep
        // their own state.
        this.imageCallback = callback;
        imageUrls.clear();
        imageUploadedBytes = 0;
        imageTotalBytes = 0;

        for (File file : linkedList) {
            imageTotalBytes += file.length();
        }

        TransferManager manager = createTransferManager(context, sign);
        uploadImage(linkedList, sign, manager);
    }


    public final void uploadImage(List<File> linkedList, CosStsSignBean sign, TransferManager manager) {
        File file = linkedList.get(0);
            linkedList.remove(0);

        String path = file.getPath();
            String bucket = sign.getBucket();
            String dirname = sign.getDir();
        // When the name-based key cannot be built, images fall back to a fixed ".jpg" suffix
        // instead of the path's own extension.
        String suffix = ".jpg";
            String srcPath = new File(path).toString();
            String tmpKey = path+ System.currentTimeMillis();
            String md5 = md5(tmpKey.getBytes())+suffix ;
        try {
            String substring = path.substring(path.lastIndexOf("/"));
            String substring1 = substring.substring(substring.lastIndexOf("."));
            String suTmpKey = substring+ System.currentTimeMillis();
            String suMd5 = md5(suTmpKey.getBytes())+substring1;
            md5=suMd5;
        }catch (Exception e){
            LogUtils.eTag("上传文件 uploadImage Exception",e.getLocalizedMessage());
        }
            String uploadPathKey = dirname + "/" + md5;
        imageTask = manager.upload(bucket, uploadPathKey, srcPath, null);
        imageTask.setInitMultipleUploadListener(CosUploader::onImageInit);
        imageTask.setCosXmlProgressListener(this::onImageProgress);
        imageTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

                    // Same sequencing as the file channel: the finished length moves the progress
                    // base, and an empty list means the batch is done.
                    imageUploadedBytes += file.length();
                    imageUrls.add(uploadResult.accessUrl);

                    if (0 == linkedList.size()) {
                        imageCallback.onSuccess2(imageUrls);
                    } else {
                        uploadImage(linkedList, sign, manager);
                    }
                }

                @Override
                public void onFail(CosXmlRequest request, @Nullable CosXmlClientException
                        clientException, @Nullable CosXmlServiceException serviceException) {
                    // Same failure rule as the file channel: the client error wins, the service
                    // error is used only without one, and the chain stops.
                    if (clientException != null) {
                        clientException.printStackTrace();
                        imageCallback.onFailure(path, clientException.getMessage());
                    } else {
                        if (serviceException != null) {
                            serviceException.printStackTrace();
                        }
                        if (serviceException != null) {
                            imageCallback.onFailure(path, serviceException.getMessage());
                        }
                    }
                }
            });
        imageTask.setTransferStateListener(CosUploader::onImageStateChanged);
    }

    private void onImageProgress(long complete, long target) {
        // Same batch-wide formula as onFileProgress, using the image counters.
        float progress = (imageUploadedBytes + complete) / (float) imageTotalBytes * 100;
        imageCallback.onProgress((int) progress);
    }


    /*=============================== 视频上传逻辑 ===============================*/

    public void uploadVideos(Context context, List<File> linkedList, CosStsSignBean sign, UploadCallback callback) {
        // Resets only the video channel; the key, sequencing and failure handling below match the
        // general file channel.
        this.videoCallback = callback;
        videoUrls.clear();
        videoUploadedBytes = 0;
        videoTotalBytes = 0;

        for (File file : linkedList) {
            videoTotalBytes += file.length();
        }

        TransferManager manager = createTransferManager(context, sign);
        uploadVideo(linkedList, sign, manager);
    }


    public final void uploadVideo(List<File> linkedList, CosStsSignBean sign, TransferManager manager) {
        File file = linkedList.get(0);
        linkedList.remove(0);

        String path = file.getPath();
        String suffix = getFileExtension(path);

        String bucket = sign.getBucket();
        String dirname = sign.getDir();

        String srcPath = new File(path).toString();
        String tmpKey = path+ System.currentTimeMillis();
        String md5 = md5(tmpKey.getBytes())+"."+suffix ;
        try {
            String substring = path.substring(path.lastIndexOf("/"));
            String substring1 = substring.substring(substring.lastIndexOf("."));
            String suTmpKey = substring+ System.currentTimeMillis();
            String suMd5 = md5(suTmpKey.getBytes())+substring1;
            md5=suMd5;
        }catch (Exception e){
            LogUtils.eTag("上传文件 uploadVideo Exception",e.getLocalizedMessage());
        }
        String uploadPathKey = dirname + "/" + md5;

        videoTask = manager.upload(bucket, uploadPathKey, srcPath, null);
        videoTask.setInitMultipleUploadListener(CosUploader::onVideoInit);
        videoTask.setCosXmlProgressListener(this::onVideoProgress);
        videoTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

                // The completed length is added before the list is checked, so the next video's
                // progress starts from the right base.
                videoUploadedBytes += file.length();
                videoUrls.add(uploadResult.accessUrl);
                if (0 == linkedList.size()) {
                    videoCallback.onSuccess2(videoUrls);
                } else {
                    uploadVideo(linkedList, sign, manager);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    videoCallback.onFailure(path, clientException.getMessage());
                } else {
                    if (serviceException != null) {
                        serviceException.printStackTrace();
                    }
                    if (serviceException != null) {
                        videoCallback.onFailure(path, serviceException.getMessage());
                    }
                }
            }
        });
        videoTask.setTransferStateListener(CosUploader::onVideoStateChanged);
    }

    private void onVideoProgress(long complete, long target) {
        // Same batch-wide formula as onFileProgress, using the video counters.
        float progress = (videoUploadedBytes + complete) / (float) videoTotalBytes * 100;
        videoCallback.onProgress((int) progress);
    }

    public static void onVideoInit(InitiateMultipartUpload result) {
        // 调用分片上传时，服务端会返回初始化分片上传的信息，参考 InitiateMultipartUpload
        // 用来唯一确认一个分片上传操作
    }

    /**
     * 上传状态变化的回调
     */
    public static void onVideoStateChanged(TransferState state) {
        // 用来查询上传的状态
    }


}
