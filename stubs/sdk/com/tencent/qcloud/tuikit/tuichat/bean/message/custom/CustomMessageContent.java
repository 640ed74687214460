// Stand-in for TUIKit (tuichat, the app's addition): the action_content of a custom message: what
// it shows (title, content, image, time), where it leads (jump_*, gid, comment_id) and, for a
// coupon pack (sub_type 1 of type 4), its coupons.
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.util.List;

public class CustomMessageContent {
    private int sub_type;
    private String title;
    private String content;
    private String image_url;
    private String send_time;
    private String jump_type;
    private String jump_id;
    private String jump_link;
    private String comment_id;
    private String gid;
    private String auto_download;
    private List<CustomMessageContentCouponItem> coupon_list;

    public int getSub_type() { return sub_type; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getImage_url() { return image_url; }
    public String getSend_time() { return send_time; }
    public String getJump_type() { return jump_type; }
    public String getJump_id() { return jump_id; }
    public String getJump_link() { return jump_link; }
    public String getComment_id() { return comment_id; }
    public String getGid() { return gid; }
    public String getAuto_download() { return auto_download; }
    public List<CustomMessageContentCouponItem> getCoupon_list() { return coupon_list; }

    @Override
    public String toString() {
        return "{sub_type=" + sub_type + ", title=" + title + ", content=" + content + ", jump_type=" + jump_type
                + ", jump_id=" + jump_id + ", gid=" + gid + "}";
    }
}
