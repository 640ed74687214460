// Stand-in for Tencent Cloud's BasicLifecycleCredentialProvider: asks the subclass for credentials
// and keeps them until they expire.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider {

    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        long now = System.currentTimeMillis() / 1000;
        if (credentials == null || (credentials.getExpiredTime() > 0 && now >= credentials.getExpiredTime())) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}
