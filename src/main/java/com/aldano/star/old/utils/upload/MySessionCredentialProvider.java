/*
 * Hands the Tencent COS SDK a fixed set of temporary session credentials. The values come either
 * straight from the constructor or from an UpLoadImgBean's credentials and time window. The base
 * class calls fetchNewCredentials when it needs credentials, and each call returns the same stored
 * values, so nothing is fetched again after endtime.
 */
package com.aldano.star.old.utils.upload;

import com.aldano.star.old.bean.UpLoadImgBean;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

/**
 *腾讯COS短期密钥获取类
 */
public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {
    String tmpSecretId;
    String tmpSecretKey;
    String sessionToken;
    long startTime;
    long endtime;
    public MySessionCredentialProvider(String tmpSecretId,String tmpSecretKey,
                                       String sessionToken,long startTime, long endtime) {

        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.startTime = startTime;
        this.endtime = endtime;
    }

    /**
     * The bean and its getCredentials() result must both be non-null, or this throws
     * NullPointerException.
     */
    public MySessionCredentialProvider(UpLoadImgBean upLoadImgBean) {
        tmpSecretId = upLoadImgBean.getCredentials().getTmpSecretId();
        tmpSecretKey = upLoadImgBean.getCredentials().getTmpSecretKey();
        sessionToken = upLoadImgBean.getCredentials().getSessionToken();
        startTime = upLoadImgBean.getStartTime();
        // The bean's expired time becomes the end of the validity window.
        endtime = upLoadImgBean.getExpiredTime();
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // Builds a new credentials object on each call, from the same fields.
        return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                sessionToken, startTime, endtime);
    }
}
