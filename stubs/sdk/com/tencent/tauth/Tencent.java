// Stand-in for the QQ open SDK's Tencent class. The app only tells it, at start-up, that the user
// has agreed to the privacy terms; with no QQ SDK behind it there is nothing to unlock.
package com.tencent.tauth;

public final class Tencent {

    private Tencent() {
    }

    public static void setIsPermissionGranted(boolean granted) {
    }
}
