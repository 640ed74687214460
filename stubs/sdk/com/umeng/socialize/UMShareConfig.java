// Stand-in for UMeng's UMShareConfig: the sign-in options handed to UMShareAPI. No sign-in runs in
// this build, so there is nothing to keep.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
