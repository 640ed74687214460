// Stand-in for COS's CosXmlServiceConfig: region and scheme of the bucket's endpoint, or a bucket
// on this machine that a setting names.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
        this.debuggable = builder.debuggable;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * The object URL: <scheme>://<bucket>.cos.<region>.myqcloud.com/<key>, or <setting><bucket>/<key>
     * when the setting points the uploads at a bucket on this machine: the system property
     * "star.cos.baseUrl", else the environment variable STAR_COS_BASE_URL (the server stand-in's
     * "<its base URL>cos/").
     */
    public String getObjectUrl(String bucket, String key) {
        String path = key.startsWith("/") ? key.substring(1) : key;
        String local = System.getProperty("star.cos.baseUrl", System.getenv("STAR_COS_BASE_URL"));
        if (local != null) return local + bucket + "/" + path;
        return (https ? "https" : "http") + "://" + bucket + ".cos." + region + ".myqcloud.com/" + path;
    }

    public static class Builder {
        private String region;
        private boolean https = true;
        private boolean debuggable;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
