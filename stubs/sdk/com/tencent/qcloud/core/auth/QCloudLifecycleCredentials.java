// Stand-in for Tencent Cloud's QCloudLifecycleCredentials: temporary credentials with a validity window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    String getSecretKey();

    long getStartTime();

    long getExpiredTime();
}
