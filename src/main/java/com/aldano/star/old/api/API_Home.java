/*
 * Sends the home screen requests: game index, columns, post lists, roles, banners, likes,
 * recommendations, post deletion and the version check. Unlike the detail API, most methods take a
 * ready map from the caller and forward it unchanged, so the caller decides the form fields. All
 * go through HttpUtils.connected with CacheMode.DEFAULT; update is the only GET and the only one
 * that fixes its own tag. The shared instance comes from ins() with double-checked locking.
 */
package com.aldano.star.old.api;

import com.lzy.okgo.cache.CacheMode;
import com.aldano.network.module.BaseUrls;
import com.aldano.star.old.net.HttpMethod;
import com.aldano.star.old.net.HttpUtils;
import com.aldano.star.old.net.ResponseCallback;
import com.aldano.star.old.net.StringResponseCallback;

import java.util.HashMap;

/**
 * 项目工程：Star
 * 类的功能 首页相关接口
 */
@SuppressWarnings("All")
public class API_Home {

    /**
     * Concatenates with no separator, so each path below must follow directly after the endpoint
     * string.
     */
    private String getMessageRealUrl(String url){
        return BaseUrls.getEndpointApi() + url;
    }
    private static final String GAME_INDEX = "game/game/index";
    private static final String GAME_COLUMNLIST = "home/home/columnList";
    private static final String POST_INDEX = "post/post/index";
    private static final String GAME_GETROLES = "game/game/getRoles";
    private static final String GAME_BINDROLE = "game/game/bindRole";
    private static final String GAME_BANNERLIST = "home/home/bannerList";
    private static final String GAME_ROLEINFO = "game/game/getRoleInfo";
    private static final String GAME_USERLIKE = "user/user/like";
    private static final String GAME_RECOMMEND = "game/game/newGameRecommend";
    private static final String RECOMMEND_POST_LIST = "user/user/getRecommendPostList";
    private static final String POST_DELETE = "post/post/delete";
    // 版本更新地址，同时用作请求tag
    public static final String VERSIONS_UPDATA = "common/get_version";

    /**
     * volatile lets ins() read the field without locking once the locked branch has published it.
     */
    private static volatile API_Home api;

    private API_Home() {

    }

    /**
     * The outer null check avoids locking on every call, and the inner one keeps two first callers
     * from creating two instances.
     */
    public static API_Home ins() {
        if (api == null) {
            synchronized (API_Home.class) {
                if (api == null) {
                    api = new API_Home();
                }
            }
        }
        return api;
    }

    /**
     * 首页数据
     */
    public void gameIndex(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        // The caller's map is forwarded unchanged, so any field this endpoint needs must already
        // be in it.
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(GAME_INDEX),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);

    }

    /**
     * 首页分类栏目列表
     */
    public void gameColumnList(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(GAME_COLUMNLIST),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }


    /**
     * 首页底部列表
     */
    public void postIndex(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(POST_INDEX),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /**
     * 获取用户的角色信息
     */
    public void getGameRoles(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        // Role lookup, role binding and role details each hit their own game path but share the
        // same request shape.
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(GAME_GETROLES),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /**
     * 首页 绑定游戏角色
     */
    public void gameBindRole(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(GAME_BINDROLE),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /**
     * 首页 游戏角色详细信息
     */
    public void gameRoleInfo(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(GAME_ROLEINFO),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /**
     * 首页 轮播列表
     */
    public void gameBannerList(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(GAME_BANNERLIST),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /**
     * 首页 帖子点赞
     */
    public void gameUserLike(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(GAME_USERLIKE),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /**
     * 首页推荐的新游戏列表
     */
    public void gameRecommend(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(GAME_RECOMMEND),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /**
     * 帖子列表
     */
    public void recommendPostList(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        // Recommended posts come from a user path, separate from the home post list that postIndex
        // requests.
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(RECOMMEND_POST_LIST),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /**
     * 删除帖子
     */
    public void postDelete(String tag, HashMap<String, Object> map, ResponseCallback callback) {
        // Deletion is sent the same way as the read requests, with no confirmation step in this
        // method.
        HttpUtils.ins().connected(HttpMethod.POST,
                getMessageRealUrl(POST_DELETE),
                tag,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

    /**
     * 请求版本更新
     */
    public void update(StringResponseCallback callback) {
        // The version check sends no fields, so the map stays empty.
        HashMap<String, Object> map = new HashMap<>();
        // GET is used here, and the path constant doubles as the tag, so a caller holding
        // VERSIONS_UPDATA can refer to this request; the callback is a StringResponseCallback,
        // whose body checkVersion in OldCodeManager parses as JSON.
        HttpUtils.ins().connected(HttpMethod.GET,
                getMessageRealUrl(VERSIONS_UPDATA),
                VERSIONS_UPDATA,
                map,
                CacheMode.DEFAULT,
                true,
                callback);
    }

}
