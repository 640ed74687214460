/*
 * Integer message codes, each described by its trailing comment: screen state, comments, detail
 * refresh, token and user info, downloads, the title bar, account photo pick, login prompts and
 * exit. No two share a value, so a receiver can tell them apart by the number alone.
 */
package com.aldano.star.old.constant;

public class EventTag {

    public static final int FNISH_NEWDETAIL = 2369;//关闭动态详情界面

    public static final int SCREEN_STOP = 2368;//屏幕熄灭时候发出的消息
    public static final int SCREEN_USER_PRESENT = 4115;//用户开锁的时候发出的消息，调用到这里的时候系统密码已经解锁。

    public static final int SHOW_COMEMNT_POPUP = 2370;//显示评论框
    public static final int COMMENT_REDATA_ON = 2371;//评论成功后刷新相关的界面，所有界面都需要刷新

    public static final int TOKEN_USER_OUT = 4371;//token失效
    public static final int GET_USER_INFO = 4372;//获取到用户数据
    public static final int SEND_CHANGE_USER_INFO = 4373;//通知修改用户信息

    public static final int DOWNLOAD = 20484;//下载提示
    public static final int SEND_DOWNLOAD_CURRENT = 20487;//实时刷新下载数据
    public static final int DETAIL_REDATA_ON = 2372;//动态详情数据需要刷新

    public static final int REFRESH_TITLEBAR = 21888;    //刷新首页轮播条

    /* ===========================     账号相关   ==============================*/
    public static final int ACCOUNT_SELECT_POTO = 6145;//返回选择的图片
    public static final int NO_LOGIN_MASSAGE = 100009;//页面需要登录的时候刷新页面

    /**
     * 退出
     */
    public static final int PUSH_END = 67587;//退出

}
