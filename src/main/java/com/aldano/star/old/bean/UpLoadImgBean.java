package com.aldano.star.old.bean;

/**
 * The upload signature's answer (upload/upload/getStsSign): temporary credentials for the object
 * storage and the bucket, region and directory to upload into. startTime and expiredTime are in
 * seconds.
 */
public class UpLoadImgBean {
    private Credentials credentials;
    private long startTime;
    private long expiredTime;
    private String bucket;
    private String region;
    private String dir;

    public Credentials getCredentials() {
        return credentials;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getBucket() {
        return bucket;
    }

    public String getRegion() {
        return region;
    }

    public String getDir() {
        return dir;
    }

    public static class Credentials {
        private String tmpSecretId;
        private String tmpSecretKey;
        private String sessionToken;

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public String getSessionToken() {
            return sessionToken;
        }
    }
}
