// Stand-in for COS's COSXMLUploadTask: one upload of a local file, sent as a single HTTP PUT of the
// file to the object URL (<scheme>://<bucket>.cos.<region>.myqcloud.com/<key>) with the session
// token in x-cos-security-token (requests are not signed). Reports progress, state and the
// result with the object's access URL, on OkHttp's thread.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class COSXMLUploadTask {

    /** The result of an upload; accessUrl is where the object can be read. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final File file;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;
    private volatile Call call;
    private volatile boolean canceled;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.file = new File(srcPath);
    }

    public void setInitMultipleUploadListener(InitMultipleUploadListener listener) {
        // single-request uploads start no multipart upload, so this listener is never called
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) current.cancel();
        state(TransferState.CANCELED);
    }

    /** Starts after the caller's current main-thread task, so the listeners it sets are in place. */
    void start() {
        state(TransferState.WAITING);
        new Handler(Looper.getMainLooper()).post(this::send);
    }

    private void send() {
        if (canceled) return;
        final String url = service.getConfig().getObjectUrl(request.bucket, request.cosPath);
        // The whole file goes out in one PUT whatever its size, whereas the SDK's upload task
        // switches to a multipart upload for large files.
        Request.Builder builder = new Request.Builder().url(url).put(new FileBody());
        try {
            QCloudLifecycleCredentials credentials = service.getCredentialProvider().getCredentials();
            if (credentials instanceof SessionQCloudCredentials && ((SessionQCloudCredentials) credentials).getToken() != null) {
                builder.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
            }
        } catch (Exception e) {
            fail(new CosXmlClientException("no credentials: " + e.getMessage(), e), null);
            return;
        }
        state(TransferState.IN_PROGRESS);
        call = service.getClient().newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!canceled) fail(new CosXmlClientException(e.getMessage(), e), null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (canceled) return;
                    if (!r.isSuccessful()) {
                        fail(null, new CosXmlServiceException(r.code(), "HTTP " + r.code() + " " + r.message()));
                        return;
                    }
                    COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                    result.httpCode = r.code();
                    result.accessUrl = url;
                    state(TransferState.COMPLETED);
                    CosXmlResultListener listener = resultListener;
                    if (listener != null) listener.onSuccess(request, result);
                }
            }
        });
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        state(TransferState.FAILED);
        CosXmlResultListener listener = resultListener;
        if (listener != null) listener.onFail(request, clientException, serviceException);
    }

    private void state(TransferState state) {
        TransferStateListener listener = stateListener;
        if (listener != null) listener.onStateChanged(state);
    }

    /** The file as the PUT body, reporting bytes written to the progress listener. */
    private class FileBody extends RequestBody {
        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    sent += read;
                    CosXmlProgressListener listener = progressListener;
                    if (listener != null) listener.onProgress(sent, total);
                }
            }
        }
    }
}
