// Stand-in for TUIKit (tuichat, the app's addition): one coupon of a coupon-pack message.
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

public class CustomMessageContentCouponItem {
    private String name;
    private String price;
    private String expire_time;

    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getExpire_time() { return expire_time; }
}
