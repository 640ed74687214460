// Stand-in for COS's CosXmlSimpleService: the endpoint config, the credentials, and the OkHttp
// client the uploads go through.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import okhttp3.OkHttpClient;

public class CosXmlSimpleService {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    /**
     * The context is ignored in this stub, and every service shares one OkHttpClient.
     */
    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    public OkHttpClient getClient() {
        return CLIENT;
    }
}
