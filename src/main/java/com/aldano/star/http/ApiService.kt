/*
 * Declares the Retrofit contract for the app's backend, where each abstract method maps to one
 * POST path and Retrofit builds the implementation from the annotations at runtime. Every call
 * returns an RxJava Observable of BaseResponse, so nothing is sent until a caller subscribes. The
 * data inside BaseResponse is one of three shapes: a single bean, a bare List of beans, or a
 * ConditionBean wrapping bean items for paged lists. Methods marked FormUrlEncoded send their
 * arguments as form fields, while methods with no parameters post with no form fields at all. The
 * companion object holds full page addresses, kept apart from the relative endpoint paths.
 */
package com.aldano.star.http

import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.ActiveDevicesBean
import com.aldano.star.bean.AllGameRoleListBean
import com.aldano.star.bean.AppSignInfoBean
import com.aldano.star.bean.AppUpdateBean
import com.aldano.star.bean.BannerBean
import com.aldano.star.bean.BindGameRoleBean
import com.aldano.star.bean.CheckIsFollowBean
import com.aldano.star.bean.CoinInfoBean
import com.aldano.star.bean.CoinRecordListBean
import com.aldano.star.bean.CoinRecordListDetailBean
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.bean.CosStsSignBean
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.bean.DraftsItemBean
import com.aldano.star.bean.FeedbackGameListBean
import com.aldano.star.bean.FollowGameListBean
import com.aldano.star.bean.FollowTopicListBean
import com.aldano.star.bean.GameBannerBean
import com.aldano.star.bean.GameCustomerServiceListBean
import com.aldano.star.bean.GameDetailBean
import com.aldano.star.bean.GameListBean
import com.aldano.star.bean.GameRolesBean
import com.aldano.star.bean.GameStrategyItemBean
import com.aldano.star.bean.GameTabBean
import com.aldano.star.bean.GameTestSignupBean
import com.aldano.star.bean.GetAppConfigBean
import com.aldano.star.bean.GetGiftReceiveBean
import com.aldano.star.bean.GetJumpGameBean
import com.aldano.star.bean.GroupAnnouncementListBean
import com.aldano.star.bean.GroupMemberListBean
import com.aldano.star.bean.GroupQRCodeBean
import com.aldano.star.bean.HomeActivityDialogDataBean
import com.aldano.star.bean.HomeBannerItemEntity
import com.aldano.star.bean.HomeFunctionListResultBean
import com.aldano.star.bean.HomeGameItemEntity
import com.aldano.star.bean.HomeMessageBean
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.bean.JoinChatGroupBean
import com.aldano.star.bean.LikeMineMessageListBean
import com.aldano.star.bean.LoginBean
import com.aldano.star.bean.MemberShopDetailBean
import com.aldano.star.bean.MemberShopItemBean
import com.aldano.star.bean.MemberShopOrderDetailBean
import com.aldano.star.bean.MemberShopOrderItemBean
import com.aldano.star.bean.MineCommentListBean
import com.aldano.star.bean.MineUserRelationListBean
import com.aldano.star.bean.MyGiftBagListBean
import com.aldano.star.bean.MyRoleListBean
import com.aldano.star.bean.PostItemBean
import com.aldano.star.bean.PublishPostBean
import com.aldano.star.bean.RechargeCreateOrderBean
import com.aldano.star.bean.RechargeHintBean
import com.aldano.star.bean.RechargeSelectAmountBean
import com.aldano.star.bean.RechargeSelectGameBean
import com.aldano.star.bean.ReplyItemBean
import com.aldano.star.bean.ReplyMineMessageListBean
import com.aldano.star.bean.ReportItemBean
import com.aldano.star.bean.RoleGameListBean
import com.aldano.star.bean.SearchHotBean
import com.aldano.star.bean.SearchResultBean
import com.aldano.star.bean.SearchResultGameBean
import com.aldano.star.bean.SearchResultTopicBean
import com.aldano.star.bean.SearchResultUserBean
import com.aldano.star.bean.SetUserReservationBean
import com.aldano.star.bean.ShopDetailBean
import com.aldano.star.bean.ShopExchangeBean
import com.aldano.star.bean.ShopItemBean
import com.aldano.star.bean.SplashOpenADBean
import com.aldano.star.bean.StrategyItemBean
import com.aldano.star.bean.StrategyShareBean
import com.aldano.star.bean.SystemMessageDetailBean
import com.aldano.star.bean.TaskConfigBean
import com.aldano.star.bean.TaskDataItemBean
import com.aldano.star.bean.TaskRuleBean
import com.aldano.star.bean.TopicBean
import com.aldano.star.bean.TopicDetailBean
import com.aldano.star.bean.UserCouponListBean
import com.aldano.star.bean.UserRechargeListBean
import com.aldano.star.bean.UserReservationBean
import com.aldano.star.bean.WelfareActiveBean
import com.aldano.star.bean.WelfareGameBean
import com.aldano.star.bean.WelfareSignInBean
import com.tencent.qcloud.tuikit.tuichat.bean.CurrentGroupManagerMemberBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the configured base
 * URL and drops any path segments that base URL carries. Retrofit leaves out a Field whose value
 * is null, so a null argument or a null default means the key is absent from the body rather than
 * sent empty. Non-null defaults such as page 1 and page_size 20 are always sent. Kotlin fills in
 * defaults at the call site before Retrofit sees the arguments, so callers written in Java must
 * pass every argument explicitly.
 */
interface ApiService {
    /**
     * The companion is named, so each constant can be reached both as ApiService.agreementUrl and
     * as ApiService.UrlConstants.agreementUrl. Because they are const, their values are inlined
     * into callers at compile time, and changing one means recompiling every module that reads it.
     */
    companion object UrlConstants {
        /**
         * This is a complete address with scheme and host, unlike the endpoint paths below. It is
         * a plain string and never passes through the Retrofit base URL resolution.
         */
        const val agreementUrl = "http://bbs.example/agreement.html"
        const val privacyUrl = "http://bbs.example/privacy.html"
        const val commonTableUrl = "http://bbs.example/commontable.html"
        const val cancelUrl = "http://bbs.example/cancel.html"
    }

    /////////////////////////////// app ////////////////////////////////

    @POST("/common/get_version")
    fun getAppUpdate(): Observable<BaseResponse<AppUpdateBean>>

    /**
     * Takes no arguments and sends no form fields. The response data is parsed into
     * GetAppConfigBean.
     */
    @POST("/common/getCommon")
    fun getAppConfig(): Observable<BaseResponse<GetAppConfigBean>>

    /**
     * Parameterless like getAppConfig. Its only input is whatever the Retrofit client adds outside
     * this interface.
     */
    @POST("/common/getJumpGame")
    fun getJumpGame(): Observable<BaseResponse<GetJumpGameBean>>

    /**
     * All three identifiers are nullable, and any that is null is dropped from the form. The
     * server can therefore receive any subset of imei, android_id and oaid, including an empty
     * form when all three are null.
     */
    @FormUrlEncoded
    @POST("/stat/device/active")
    fun activeDevices(
        @Field("imei") imei: String?,
        @Field("android_id") android_id: String?,
        @Field("oaid") oaid: String?
    ): Observable<BaseResponse<ActiveDevicesBean>>

    /////////////////////////////// Login ////////////////////////////////

    @FormUrlEncoded
    @POST("/account/login/codelogin")
    fun codeLogin(
        @Field("mobile") mobile: String?,
        @Field("code") code: String?,
    ): Observable<BaseResponse<LoginBean>>

    /**
     * All four fields are positional and nullable, and a null value such as a missing unionid is
     * left out of the body. It returns the same LoginBean type as codeLogin and refreshToken, so
     * all three results share one shape.
     */
    @FormUrlEncoded
    @POST("/account/login/loginthird")
    fun thirdLogin(
        @Field("source") source: String?,
        @Field("accesstoken") accessToken: String?,
        @Field("openid") openid: String?,
        @Field("unionid") unionid: String?
    ): Observable<BaseResponse<LoginBean>>

    /**
     * No form fields are sent, so the request body itself carries no token. The refreshed result
     * comes back as the same LoginBean that the login calls return.
     */
    @POST("/user/user/refreshToken")
    fun refreshToken(): Observable<BaseResponse<LoginBean>>

    /////////////////////////////// 验证码 ////////////////////////////////

    @POST("/account/loginout/cancellation")
    fun userDestroy(): Observable<BaseResponse<Any>>

    /**
     * Sends only the mobile field. The data type is Any, so no bean shape is bound to the result
     * and only the BaseResponse wrapper is typed.
     */
    @FormUrlEncoded
    @POST("/account/login/sendsms")
    fun sendCode(
        @Field("mobile") mobile: String?,
    ): Observable<BaseResponse<Any>>

    /////////////////////////////// 关注相关 ////////////////////////////////

    @FormUrlEncoded
    @POST("/user/follow/checkIsFollow")
    fun checkIsFollow(
        @Field("relation_id") relation_id: String? = null,
        @Field("type") type: Int? = null
    ): Observable<BaseResponse<CheckIsFollowBean>>

    /**
     * Posts to the same path as setFollowGame, but here both fields default to null and type is a
     * String. A call with no arguments therefore sends a form with no fields.
     */
    @FormUrlEncoded
    @POST("/user/follow/game")
    fun followGame(
        @Field("gid") gid: String? = null,
        @Field("type") type: String? = null
    ): Observable<BaseResponse<Any>>

    /**
     * to_uid is positional but nullable, and is omitted when null. page and page_size default to
     * null, so unless the caller sets them the request carries no paging keys at all.
     */
    @FormUrlEncoded
    @POST("/user/follow/fans_list")
    fun getFansList(
        @Field("to_uid") to_uid: String?,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<MineUserRelationListBean>>>

    /**
     * Has the same field set and ConditionBean of MineUserRelationListBean result as getFansList;
     * only the path differs.
     */
    @FormUrlEncoded
    @POST("/user/follow/follow_list")
    fun getFollowUserList(
        @Field("to_uid") to_uid: String?,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<MineUserRelationListBean>>>

    /**
     * Third of the relation-list calls that share to_uid, page and page_size. Its result is parsed
     * into the same item type as the fans and follow lists.
     */
    @FormUrlEncoded
    @POST("/user/follow/friend_list")
    fun getFriendList(
        @Field("to_uid") to_uid: String?,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<MineUserRelationListBean>>>

    /**
     * Posts type and follow_uid to the follow path. type is positional but nullable, so passing
     * null drops it from the form.
     */
    @FormUrlEncoded
    @POST("/user/follow/follow")
    fun setFollowUser(
        @Field("type") type: Int?,
        @Field("follow_uid") followUid: String?
    ): Observable<BaseResponse<Any>>

    /**
     * Sends exactly the same fields to exactly the same path as setFollowUser, so the two methods
     * produce identical requests for identical arguments.
     */
    @FormUrlEncoded
    @POST("/user/follow/follow")
    fun getFollow(
        @Field("type") type: Int?,
        @Field("follow_uid") followUid: String?
    ): Observable<BaseResponse<Any>>

    /**
     * Pages through FollowGameListBean items in a ConditionBean. The paging keys are omitted while
     * left at their null defaults.
     */
    @FormUrlEncoded
    @POST("/user/follow/gamelist")
    fun getFollowGameList(
        @Field("to_uid") to_uid: String?,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<FollowGameListBean>>>

    /**
     * Here type is an Int, whereas followGame sends the same key as a String. Form encoding writes
     * both as text, so type 1 here and type "1" there produce the same body.
     */
    @FormUrlEncoded
    @POST("/user/follow/game")
    fun setFollowGame(
        @Field("type") type: Int?,
        @Field("gid") gid: String?
    ): Observable<BaseResponse<Any>>

    /**
     * Topic follows are read from the post tags path rather than the user follow path. Items come
     * back as FollowTopicListBean inside a ConditionBean.
     */
    @FormUrlEncoded
    @POST("/post/tags/collectList")
    fun getFollowTopicList(
        @Field("to_uid") to_uid: String?,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<FollowTopicListBean>>>

    /**
     * The argument named gid is sent under the form key id, not under gid.
     */
    @FormUrlEncoded
    @POST("/post/tags/collect")
    fun setFollowTopic(
        @Field("type") type: Int?,
        @Field("id") gid: String?
    ): Observable<BaseResponse<Any>>

    /////////////////////////////// 评论 ////////////////////////////////

    @FormUrlEncoded
    @POST("/post/comment/add")
    fun addComment(
        @Field("post_id") postId: String?,//帖子ID编号
        @Field("fa_uid") faUid: String?,
        @Field("content") content: String?,
        @Field("comment_id") commentId: String? = null,
        @Field("to_name") toName: String? = null,
        @Field("to_content") toContent: String? = null,
        @Field("image_url") imageUrl: String? = null,
        @Field("image_width") imageWidth: String? = null,
        @Field("image_height") imageHeight: String? = null
    ): Observable<BaseResponse<ItemCommentBean>>

    /**
     * Sends a single comment_id field; the Any data type means only the wrapper status is typed.
     */
    @FormUrlEncoded
    @POST("/post/comment/delComment")
    fun delComment(
        @Field("comment_id") commentId: String?,
    ): Observable<BaseResponse<Any>>

    /**
     * Both identifiers are positional and nullable. The result is a single ItemCommentBean rather
     * than a page.
     */
    @FormUrlEncoded
    @POST("/post/comment/detail")
    fun getMainCommentDetail(
        @Field("post_id") postId: String?,
        @Field("comment_id") commentId: String?,
    ): Observable<BaseResponse<ItemCommentBean>>

    /**
     * All four arguments are positional with no defaults, so the caller must supply paging
     * explicitly. Each one may still be null and is then omitted. Child comments use the same
     * ItemCommentBean item type as top-level comments.
     */
    @FormUrlEncoded
    @POST("/post/comment/getChildCommentList")
    fun getChildCommentList(
        @Field("post_id") postId: String?,
        @Field("comment_id") commentId: String?,
        @Field("page") pageNo: Int?,
        @Field("page_size") pageSize: Int?
    ): Observable<BaseResponse<ConditionBean<ItemCommentBean>>>

    /**
     * The page fields come first here, unlike getChildCommentList, so positional callers must
     * follow this order. All four arguments are required but nullable.
     */
    @FormUrlEncoded
    @POST("/post/comment/getPostCommentList")
    fun getPostCommentList(
        @Field("page") pageNo: Int?,
        @Field("page_size") pageSize: Int?,
        @Field("post_id") postId: String?,
        @Field("type") type: Int?,
    ): Observable<BaseResponse<ConditionBean<ItemCommentBean>>>

    /**
     * Takes no user field, so the list is scoped only by whatever identifies the caller outside
     * the form.
     */
    @FormUrlEncoded
    @POST("/user/beaction/replyList")
    fun getMineReplyList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<ReplyMineMessageListBean>>>

    /**
     * All three fields default to null. Calling it with no arguments sends a form with no fields,
     * and passing to_uid adds just that key.
     */
    @FormUrlEncoded
    @POST("/post/comment/getUserComment")
    fun getMineCommentList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("to_uid") to_uid: String? = null
    ): Observable<BaseResponse<ConditionBean<MineCommentListBean>>>

    /**
     * Same paging-only shape as getMineReplyList, returning LikeMineMessageListBean items.
     */
    @FormUrlEncoded
    @POST("/user/beaction/likeList")
    fun getMineLikeList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<LikeMineMessageListBean>>>

    /**
     * type is a non-null Int, so it is always present in the form; there is no default to fall
     * back on.
     */
    @FormUrlEncoded
    @POST("/user/beaction/read")
    fun setAllReadStatus(
        @Field("type") type: Int
    ): Observable<BaseResponse<Any>>

    ////////////////////////////// 点赞 /////////////////////////////

    @FormUrlEncoded
    @POST("/user/user/like")
    fun setLike(
        @Field("type") type: String?,
        @Field("post_id") postId: String?,//帖子ID
        @Field("fa_uid") faUid: String?,//用户id
        @Field("like") likeStatus: Int,
        @Field("comment_id") commentId: String? = null
    ): Observable<BaseResponse<Any>>

    ////////////////////////////// 帖子 /////////////////////////////

    @FormUrlEncoded
    @POST("/post/post/index")
    fun getIndexList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("sort_type") sortType: String? = null,//排序
        @Field("gid") gid: String? = null,//游戏ID
        @Field("column_id") columnId: String? = null,//板块ID
        @Field("tag_id") tagId: String? = null,//话题ID
        @Field("keyword") keyword: String? = null,//关键字筛选
        @Field("is_home_office") isHomeOffice: String? = null,//官服
        @Field("content_type") contentType: String? = null,
        @Field("is_recommend") isRecommend: String? = null,//是否推荐
        @Field("is_admin") isAdmin: String? = null, //是否为官方
        @Field("source") source: String? = null
    ): Observable<BaseResponse<ConditionBean<PostItemBean>>>

    /**
     * Both fields are positional and nullable. content_type is sent alongside the id, so the same
     * id may be requested with different content types.
     */
    @FormUrlEncoded
    @POST("/post/post/detail")
    fun getPostDetail(
        @Field("id") postId: String?,
        @Field("content_type") contentType: String?
    ): Observable<BaseResponse<PostItemBean>>

    /**
     * Collected posts come back as the same PostItemBean item type that the index and search calls
     * return.
     */
    @FormUrlEncoded
    @POST("/post/post/collectList")
    fun getMineCollectList(
        @Field("to_uid") to_uid: String?,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<PostItemBean>>>

    /**
     * Every field defaults to null. type and to_uid are appended after the paging keys, so
     * positional callers must keep that order.
     */
    @FormUrlEncoded
    @POST("/post/post/myList")
    fun getMinePushArticleList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("type") type: Int? = null,
        @Field("to_uid") to_uid: String? = null
    ): Observable<BaseResponse<ConditionBean<PostItemBean>>>

    /**
     * Browsing history uses the same PostItemBean items, which lets it share a post list layout
     * with the other post queries.
     */
    @FormUrlEncoded
    @POST("/user/user/getBrowsingHistory")
    fun getMineBrowsingHistory(
        @Field("to_uid") to_uid: String?,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<PostItemBean>>>

    /**
     * A gid of null, the default, leaves the goods list unfiltered by that key in the request.
     */
    @FormUrlEncoded
    @POST("/shop/shopgoods/goodsList")
    fun getMemberShopList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("gid") gid: String? = null,
    ): Observable<BaseResponse<ConditionBean<MemberShopItemBean>>>

    /**
     * The parameter named shopId is sent under the form key goods_id.
     */
    @FormUrlEncoded
    @POST("/shop/shopgoods/goodsDetail")
    fun getMemberShopDetail(
        @Field("goods_id") shopId: String?
    ): Observable<BaseResponse<MemberShopDetailBean>>

    /**
     * All six fields are positional, and each one that is null is dropped. num and type are
     * Strings, so a quantity of 2 must be passed as "2". The result type is shared with
     * rechargeCreateOrder.
     */
    @FormUrlEncoded
    @POST("/shop/shoporder/createOrder")
    fun createOrder(
        @Field("goods_id") shopId: String?,
        @Field("sid") sid: String?,
        @Field("role_id") roleId: String?,
        @Field("num") num: String?,
        @Field("gid") gid: String?,
        @Field("type") type: String?,
    ): Observable<BaseResponse<RechargeCreateOrderBean>>

    /**
     * status is positional and nullable, while the paging keys default to null and are then
     * omitted.
     */
    @FormUrlEncoded
    @POST("/shop/shoporder/getOrderList")
    fun getOrderList(
        @Field("status") status: String?,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<MemberShopOrderItemBean>>>

    /**
     * Takes one order_id and returns a single MemberShopOrderDetailBean.
     */
    @FormUrlEncoded
    @POST("/shop/shoporder/getOrderDetail")
    fun getOrderDetail(
        @Field("order_id") orderId: String?
    ): Observable<BaseResponse<MemberShopOrderDetailBean>>

    /**
     * Uses the same order_id key as getOrderDetail but parses the data into ShopExchangeBean, the
     * same type shopExchange returns.
     */
    @FormUrlEncoded
    @POST("/shop/shoporder/getOrderCode")
    fun getOrderCode(
        @Field("order_id") order_id: String?
    ): Observable<BaseResponse<ShopExchangeBean>>

    /**
     * The data is a bare List with no ConditionBean wrapper, so the whole set arrives in one
     * response.
     */
    @POST("/game/game/getRolesList")
    fun getAllGameRolesList(): Observable<BaseResponse<List<AllGameRoleListBean>>>

    /**
     * Parameterless; the data is a single UserReservationBean rather than a list.
     */
    @POST("/game/game/getUserReservationList")
    fun getUserReservationList(): Observable<BaseResponse<UserReservationBean>>

    /**
     * The parameter named gameID is sent under the key gid. source_type is a nullable Int and is
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("/game/game/testSignup")
    fun gameTestSignup(
        @Field("gid") gameID: String?,
        @Field("source_type") sourceType: Int?,
    ): Observable<BaseResponse<GameTestSignupBean>>

    /**
     * Paged like the other list calls, and sends no fields while both paging defaults are left
     * null.
     */
    @FormUrlEncoded
    @POST("/user/feedback/gameList")
    fun getFeedbackGameList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<FeedbackGameListBean>>>

    /**
     * All four fields are positional. A report on a post can pass null for comment_id, and that
     * key is then dropped from the form.
     */
    @FormUrlEncoded
    @POST("/report/report/subReport")
    fun subReport(
        @Field("reason") reason: String?,
        @Field("type") type: Int?,
        @Field("post_id") post_id: String?,
        @Field("comment_id") comment_id: String?
    ): Observable<BaseResponse<Any>>

    /**
     * images is a single String field, so several images have to be combined into one value by the
     * caller before the call.
     */
    @FormUrlEncoded
    @POST("/user/feedback/submit")
    fun submitFeedback(
        @Field("images") images: String?,
        @Field("content") content: String?,
        @Field("gid") gid: String?,
        @Field("contact") contact: String?,
        @Field("app_log_url") appLogUrl: String?
    ): Observable<BaseResponse<Any>>

    /**
     * Parameterless, and returns the full list of ReportItemBean at once.
     */
    @POST("/report/report/getReportConfig")
    fun getReportList(): Observable<BaseResponse<List<ReportItemBean>>>

    /**
     * Every field defaults to null, so a caller names only the parts it has and the rest are
     * omitted. Cover sizes are Int while video_time and video_size are Long, which lets durations
     * or sizes beyond Int range pass through.
     */
    @FormUrlEncoded
    @POST("/post/drafts/add")
    fun draftsSave(
        @Field("title") title: String? = null,
        @Field("content") content: String? = null,
        @Field("json_content") jsonContent: String? = null,
        @Field("gid") gid: String? = null,
        @Field("column_id") columnId: String? = null,
        @Field("tags_ids") tagsIds: String? = null,
        @Field("images") images: String? = null,
        @Field("content_type") contentType: String? = null,
        @Field("cover_url") coverUrl: String? = null,
        @Field("cover_width") coverWidth: Int? = null,
        @Field("cover_height") coverHeight: Int? = null,
        @Field("video_url") videoUrl: String? = null,
        @Field("video_time") videoTime: Long? = null,
        @Field("video_size") videoSize: Long? = null,
        @Field("desc") desc: String? = null,
    ): Observable<BaseResponse<PublishPostBean>>

    /**
     * Mirrors draftsSave field for field, with drafts_id added first and required positionally to
     * select the draft being changed.
     */
    @FormUrlEncoded
    @POST("/post/drafts/update")
    fun draftsEdit(
        @Field("drafts_id") draftsId: String?,
        @Field("title") title: String? = null,
        @Field("content") content: String? = null,
        @Field("json_content") jsonContent: String? = null,
        @Field("gid") gid: String? = null,
        @Field("column_id") columnId: String? = null,
        @Field("tags_ids") tagsIds: String? = null,
        @Field("images") images: String? = null,
        @Field("content_type") contentType: String? = null,
        @Field("cover_url") coverUrl: String? = null,
        @Field("cover_width") coverWidth: Int? = null,
        @Field("cover_height") coverHeight: Int? = null,
        @Field("video_url") videoUrl: String? = null,
        @Field("video_time") videoTime: Long? = null,
        @Field("video_size") videoSize: Long? = null,
        @Field("desc") desc: String? = null,
    ): Observable<BaseResponse<PublishPostBean>>

    /**
     * The argument named contentType is sent under the key drafts_id, so it must hold the draft
     * identifier.
     */
    @FormUrlEncoded
    @POST("/post/drafts/delete")
    fun draftsDelete(
        @Field("drafts_id") contentType: String?
    ): Observable<BaseResponse<Any>>

    /**
     * Drafts are filtered only by content_type; there are no paging keys in this request.
     */
    @FormUrlEncoded
    @POST("/post/drafts/list")
    fun getDraftsList(
        @Field("content_type") contentType: String?
    ): Observable<BaseResponse<ConditionBean<DraftsItemBean>>>

    /**
     * The data type is Any, so a caller that needs the draft contents must interpret the untyped
     * result itself.
     */
    @FormUrlEncoded
    @POST("/post/drafts/detail")
    fun getDraftsDetail(
        @Field("drafts_id") draftsId: String?
    ): Observable<BaseResponse<Any>>

    /**
     * All four fields are positional. The two Int fields are nullable and, like the Strings, are
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("/post/post/shareReport")
    fun postShareReport(
        @Field("share_content_id") share_content_id: String?,
        @Field("share_type") share_type: String?,
        @Field("share_content_type") share_content_type: Int?,
        @Field("status") status: Int?
    ): Observable<BaseResponse<Any>>

    /**
     * source_type is a non-null Int and is always sent, while the two extra parameter keys are
     * omitted unless given.
     */
    @FormUrlEncoded
    @POST("/stat/userbehavior/userBehaviorStat")
    fun postUserBehavior(
        @Field("source_type") sourceType: Int,
        @Field("source_params_1") sourceParams1: String? = null,
        @Field("source_params_2") sourceParams2: String? = null
    ): Observable<BaseResponse<Any>>

    /**
     * use_time is a non-null Int, so the value is always sent; the unit is whatever the caller
     * measures.
     */
    @FormUrlEncoded
    @POST("/stat/appuse/useTimeStat")
    fun postAppUseTime(
        @Field("use_time") useTime: Int
    ): Observable<BaseResponse<Any>>

    /**
     * The parameter named postId is sent under the key id, matching getPostDetail.
     */
    @FormUrlEncoded
    @POST("/post/post/delete")
    fun deletePost(
        @Field("id") postId: String?
    ): Observable<BaseResponse<Any>>


    ////////////////////////////// 帖子发布 /////////////////////////////
    @FormUrlEncoded
    @POST("/post/post/create")
    fun publishImageText(
        @Field("gid") gid: String?,
        @Field("title") title: String?,
        @Field("content") content: String?,
        @Field("images") images: String?,
        @Field("column_id") columnId: String?,
        @Field("tags_ids") tagsIds: String?,
        @Field("cover_width") coverWidth: Int?,
        @Field("cover_height") coverHeight: Int?,
        @Field("drafts_id") draftsId: String? = null,
        @Field("content_type") contentType: String = "1"
    ): Observable<BaseResponse<PublishPostBean>>

    /**
     * Shares the create path with publishImageText and publishRichText. This one defaults
     * content_type to "6", while the image-and-text call defaults it to "1", so the two requests
     * differ by that field and by the media keys they carry. A caller that passes its own
     * contentType replaces the default.
     */
    @FormUrlEncoded
    @POST("/post/post/create")
    fun publishVideo(
        @Field("gid") gid: String?,
        @Field("title") title: String?,
        @Field("content") content: String?,
        @Field("column_id") columnId: String?,
        @Field("tags_ids") tagsIds: String?,
        @Field("video_url") videoUrl: String?,
        @Field("cover_url") coverUrl: String?,
        @Field("cover_width") coverWidth: Int?,
        @Field("cover_height") coverHeight: Int?,
        @Field("video_time") videoTime: Long?,
        @Field("video_size") videoSize: Long?,
        @Field("drafts_id") draftsId: String? = null,
        @Field("content_type") contentType: String = "6"
    ): Observable<BaseResponse<PublishPostBean>>

    /**
     * Here content_type has no default and is nullable, so the caller chooses it; if it is null,
     * the key is missing from the body entirely. drafts_id is last and defaults to null, so
     * publishing without a draft sends no drafts_id key.
     */
    @FormUrlEncoded
    @POST("/post/post/create")
    fun publishRichText(
        @Field("gid") gid: String?,
        @Field("column_id") columnId: String?,
        @Field("tags_ids") tagsIds: String?,
        @Field("content_type") contentType: String?,
        @Field("title") title: String?,
        @Field("cover_url") coverUrl: String?,
        @Field("cover_width") coverWidth: Int?,
        @Field("cover_height") coverHeight: Int?,
        @Field("json_content") jsonContent: String?,
        @Field("desc") desc: String?,
        @Field("drafts_id") draftsId: String? = null
    ): Observable<BaseResponse<PublishPostBean>>


    /**
     * status is a non-null Int and always sent, while a null postId drops post_id from the form.
     */
    @FormUrlEncoded
    @POST("/post/post/collect")
    fun setCollect(@Field("post_id") postId: String?, @Field("status") status: Int): Observable<BaseResponse<Any>>

    /////////////////////////////// 话题 /////////////////////////////

    @FormUrlEncoded
    @POST("/post/tags/index")
    fun getTopicList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<TopicBean>>>

    /**
     * id defaults to null, so a call with no argument sends a form with no fields.
     */
    @FormUrlEncoded
    @POST("/post/tags/detail")
    fun getTopicDetail(
        @Field("id") id: String? = null
    ): Observable<BaseResponse<TopicDetailBean>>

    ////////////////////////////// 游戏 /////////////////////////////
    @POST("/game/game/index")
    fun getIndex(): Observable<BaseResponse<List<GameTabBean>>>

    /**
     * Returns HomeGameItemEntity items wrapped in a ConditionBean, unlike getIndex which returns a
     * bare List.
     */
    @FormUrlEncoded
    @POST("/game/game/homelist")
    fun getHomeGameList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<HomeGameItemEntity>>>

    /**
     * Parameterless; the banners arrive as one bare List.
     */
    @POST("/home/banner/list")
    fun getHomeBannerList(): Observable<BaseResponse<List<HomeBannerItemEntity>>>

    /**
     * Parameterless; returns a single HomeActivityDialogDataBean.
     */
    @POST("/home/popup/list")
    fun getHomeActivityDialogData(): Observable<BaseResponse<HomeActivityDialogDataBean>>

    /**
     * Both paging keys default to null and are then left out of the request.
     */
    @FormUrlEncoded
    @POST("/game/game/list")
    fun getGameList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<GameListBean>>>

    /**
     * gid defaults to null, so calling it with no argument sends a form with no fields.
     */
    @FormUrlEncoded
    @POST("/game/game/detail")
    fun getGameDetail(
        @Field("gid") gid: String? = null
    ): Observable<BaseResponse<GameDetailBean>>

    /**
     * All four fields are positional and nullable, and each null one is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/game/game/bindRole")
    fun bindGameRole(
        @Field("gid") gid: String?,
        @Field("server_id") server_id: String?,
        @Field("role_id") role_id: String?,
        @Field("game_key") game_key: String?
    ): Observable<BaseResponse<BindGameRoleBean>>

    /**
     * Returns every role for the given gid as one bare List.
     */
    @FormUrlEncoded
    @POST("/game/game/getRoles")
    fun getGameRoles(
        @Field("gid") gid: String?
    ): Observable<BaseResponse<List<GameRolesBean>>>

    /**
     * The parameter named isAutoDownload is sent under the key is_auto_xz.
     */
    @FormUrlEncoded
    @POST("/game/game/setUserGameAutoXz")
    fun setUserGameAutoDownload(
        @Field("gid") gid: String?,
        @Field("is_auto_xz") isAutoDownload: Int?
    ): Observable<BaseResponse<Any>>

    /**
     * Both fields default to null; the result is a SetUserReservationBean rather than Any.
     */
    @FormUrlEncoded
    @POST("/game/game/setUserReservation")
    fun setUserReservation(
        @Field("gid") gid: String? = null,
        @Field("type") type: Int? = null,
    ): Observable<BaseResponse<SetUserReservationBean>>

    /**
     * Takes only gid and returns GameBannerBean items as a bare List.
     */
    @FormUrlEncoded
    @POST("/game/banner/list")
    fun getGameBannerList(
        @Field("gid") gid: String?
    ): Observable<BaseResponse<List<GameBannerBean>>>

    /**
     * Parameterless; the data is a List of GameCustomerServiceListBean.
     */
    @POST("/home/customer/get_customer")
    fun getGameCustomerServiceList(): Observable<BaseResponse<List<GameCustomerServiceListBean>>>

    /**
     * Returns the same GameTabBean element type as getIndex and getShopGameList, so all three
     * results share one shape.
     */
    @POST("/game/game/getGameForShopList")
    fun getMemberShopGameList(): Observable<BaseResponse<List<GameTabBean>>>

    /**
     * Parameterless; the data is a List of RoleGameListBean.
     */
    @POST("/game/game/roleGameList")
    fun getRoleGameList(): Observable<BaseResponse<List<RoleGameListBean>>>

    /**
     * gid defaults to null and is omitted when not given.
     */
    @FormUrlEncoded
    @POST("/game/strategy/list")
    fun getGameStrategyData(
        @Field("gid") gid: String? = null
    ): Observable<BaseResponse<List<GameStrategyItemBean>>>

    /**
     * Posts to the same path as getStrategyShare. Here every field defaults to null, and the data
     * is read as a page of StrategyItemBean.
     */
    @FormUrlEncoded
    @POST("/game/strategy/detail")
    fun getStrategyList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("gid") gid: String? = null,
        @Field("strategy_id") strategyId: String? = null,
        @Field("type_id") typeId: String? = null,
        @Field("type") type: String? = null
    ): Observable<BaseResponse<ConditionBean<StrategyItemBean>>>

    /**
     * Posts to the same path as getStrategyList but parses the data into StrategyShareBean. page
     * and page_size default to 1, so a call without them asks for one record on the first page,
     * for example page=1 and page_size=1.
     */
    @FormUrlEncoded
    @POST("/game/strategy/detail")
    fun getStrategyShare(
        @Field("page") pageNo: Int? = 1,
        @Field("page_size") pageSize: Int? = 1,
        @Field("gid") gid: String? = null,
        @Field("strategy_id") strategyId: String? = null,
        @Field("type_id") typeId: String? = null,
        @Field("type") type: String? = null
    ): Observable<BaseResponse<StrategyShareBean>>

    ////////////////////////////// 游戏详情页 / 游戏盒子 /////////////////////////////
    @FormUrlEncoded
    @POST("/home/home/columnList")
    fun getPlateList(
        @Field("gid") gid: String?,
        @Field("is_allow_publish") isAllowPublish: Int,
    ): Observable<BaseResponse<List<ColumnListBean>>>

    ////////////////////////////// 优惠券 /////////////////////////////
    @FormUrlEncoded
    @POST("/shop/coupon/userCouponList")
    fun getUserCouponList(
        @Field("type") type: Int,
        @Field("goods_id") goodsID: String? = null,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<UserCouponListBean>>>

    ////////////////////////////// 充值 /////////////////////////////
    @POST("/shop/pay/getGameRechargeInletList")
    fun getGameRechargeInletList(): Observable<BaseResponse<List<RechargeSelectGameBean>>>

    /**
     * Returns RechargeSelectAmountBean items as a bare List for the given gid.
     */
    @FormUrlEncoded
    @POST("/shop/pay/getGameRechargeShopList")
    fun getGameRechargeShopList(
        @Field("gid") gid: String?,
    ): Observable<BaseResponse<List<RechargeSelectAmountBean>>>

    /**
     * Both paging keys default to null and are omitted until the caller sets them.
     */
    @FormUrlEncoded
    @POST("/shop/pay/getUserRechargeList")
    fun getUserRechargeList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<UserRechargeListBean>>>

    /**
     * Unlike createOrder, type here is a non-null Int and is always sent. user_coupon_id is
     * dropped when null, so an order without a coupon simply omits that key.
     */
    @FormUrlEncoded
    @POST("/shop/pay/createOrder")
    fun rechargeCreateOrder(
        @Field("goods_id") goods_id: String?,
        @Field("gid") gid: String?,
        @Field("sid") sid: String?,
        @Field("role_id") role_id: String?,
        @Field("type") type: Int,
        @Field("user_coupon_id") couponId: String?,
    ): Observable<BaseResponse<RechargeCreateOrderBean>>

    /**
     * Takes one gid and returns a single RechargeHintBean.
     */
    @FormUrlEncoded
    @POST("/shop/pay/getRechargeRubric")
    fun getRechargeRubric(
        @Field("gid") gid: String?
    ): Observable<BaseResponse<RechargeHintBean>>

    ////////////////////////////// 用户信息 /////////////////////////////

    @FormUrlEncoded
    @POST("/user/user/getUserInfo")
    fun getUserInfo(
        @Field("to_uid") id: String? = null
    ): Observable<BaseResponse<CurrentUserInfoBean>>

    /**
     * All three fields default to null. Changing only the nickname sends just the nickname key and
     * leaves headimage and personal_signature out of the form.
     */
    @FormUrlEncoded
    @POST("/user/user/editUserInfo")
    fun editUserInfo(
        @Field("nickname") nickname: String? = null,
        @Field("headimage") headimage: String? = null,
        @Field("personal_signature") personal_signature: String? = null,
    ): Observable<BaseResponse<Any>>

    /**
     * Parameterless; returns one MyRoleListBean.
     */
    @POST("/user/user/getUseGameRole")
    fun getUseGameRole(): Observable<BaseResponse<MyRoleListBean>>

    /**
     * Sends a single id field. The data type is Any, so only the wrapper is typed.
     */
    @FormUrlEncoded
    @POST("/user/user/setUseGameRole")
    fun setUseGameRole(
        @Field("id") id: String?
    ): Observable<BaseResponse<Any>>

    /**
     * The data is a plain List of String with no bean type around each entry.
     */
    @POST("/user/user/getUserHeadImageList")
    fun getUserIconList(): Observable<BaseResponse<List<String>>>


    ////////////////////////////// 公共配置项 /////////////////////////////
    @FormUrlEncoded
    @POST("/upload/upload/getStsSign")
    fun getStsSign(
        @Field("type") type: String? = null
    ): Observable<BaseResponse<CosStsSignBean>>

    ////////////////////////////// 首页 /////////////////////////////
    @FormUrlEncoded
    @POST("/home/home/activityList")
    fun getFuncList(
        @Field("gid") gid: String?,
        @Field("type") type: String,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<List<HomeFunctionListResultBean>>>

    /**
     * Takes the same fields as getFuncList, but wraps the data in a ConditionBean instead of a
     * bare List. type is a non-null String and is always sent.
     */
    @FormUrlEncoded
    @POST("/home/home/activityPageList")
    fun getPageFuncList(
        @Field("gid") gid: String?,
        @Field("type") type: String,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<HomeFunctionListResultBean>>>

    /**
     * type is a non-null String and always sent, while gid is dropped when null.
     */
    @FormUrlEncoded
    @POST("/home/home/bannerList")
    fun getBannerList(@Field("gid") gid: String?, @Field("type") type: String): Observable<BaseResponse<List<BannerBean>>>

    /**
     * Parameterless; returns one HomeMessageBean.
     */
    @POST("/user/notice/index")
    fun getHomeMessage(): Observable<BaseResponse<HomeMessageBean>>

    /**
     * page and page_size are non-null Ints defaulting to 1 and 20, so they are always sent.
     * getReply(t, u) posts page=1 and page_size=20 along with type and to_uid.
     */
    @FormUrlEncoded
    @POST("/user/notice/socialList")
    fun getReply(
        @Field("type") type: String?,
        @Field("to_uid") toUid: String?,
        @Field("page") pageNo: Int = 1,
        @Field("page_size") pageSize: Int = 20
    ): Observable<BaseResponse<ConditionBean<ReplyItemBean>>>

    /**
     * The parameter named messageID is sent under the key id.
     */
    @FormUrlEncoded
    @POST("/user/notice/systemDetail")
    fun getSystemMessageDetail(
        @Field("id") messageID: String?
    ): Observable<BaseResponse<SystemMessageDetailBean>>

    ////////////////////////////// 签到 /////////////////////////////
    @POST("/home/signin/getSignInfo")
    fun getAppSignInfo(): Observable<BaseResponse<AppSignInfoBean>>

    /**
     * Parameterless; the data is a List of WelfareSignInBean.
     */
    @POST("/home/signin/config")
    fun getWelfareSignInInfo(): Observable<BaseResponse<List<WelfareSignInBean>>>

    /**
     * Returns the same AppSignInfoBean type as getAppSignInfo, so the state after signing in can
     * be handled like a fresh read.
     */
    @POST("/home/signin/signIn")
    fun setAppSignIn(): Observable<BaseResponse<AppSignInfoBean>>

    ////////////////////////////// 搜索 /////////////////////////////
    @FormUrlEncoded
    @POST("/search/search/hotSearchlist")
    fun getSearchHot(
        @Field("gid") gid: String? = null,
        @Field("position") position: String? = null
    ): Observable<BaseResponse<List<SearchHotBean>>>

    /**
     * All three fields default to null. With no keyword, the keyword key is absent from the
     * request.
     */
    @FormUrlEncoded
    @POST("/search/search/game")
    fun getSearchResultGame(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("keyword") keyword: String? = null
    ): Observable<BaseResponse<ConditionBean<SearchResultGameBean>>>

    /**
     * Post results use the same PostItemBean item type as the post index.
     */
    @FormUrlEncoded
    @POST("/search/search/post")
    fun getSearchResultPost(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("keyword") keyword: String? = null
    ): Observable<BaseResponse<ConditionBean<PostItemBean>>>

    /**
     * Same page, page_size and keyword fields as the other search calls.
     */
    @FormUrlEncoded
    @POST("/search/search/tags")
    fun getSearchResultTopic(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("keyword") keyword: String? = null
    ): Observable<BaseResponse<ConditionBean<SearchResultTopicBean>>>

    /**
     * Same fields again, returning SearchResultUserBean items.
     */
    @FormUrlEncoded
    @POST("/search/search/user")
    fun getSearchResultUser(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("keyword") keyword: String? = null
    ): Observable<BaseResponse<ConditionBean<SearchResultUserBean>>>

    /**
     * Has the same three fields as the per-type searches, but the data is one SearchResultBean
     * rather than a ConditionBean page.
     */
    @FormUrlEncoded
    @POST("/search/search/list")
    fun getSearchResultAll(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("keyword") keyword: String? = null
    ): Observable<BaseResponse<SearchResultBean>>

    ////////////////////////////// 积分任务 /////////////////////////////
    @POST("/user/coin/getCoinConfig")
    fun getTaskConfig(): Observable<BaseResponse<TaskConfigBean>>

    /**
     * All fields default to null; type is a nullable Int and is omitted when unset.
     */
    @FormUrlEncoded
    @POST("/user/coin/list")
    fun getCoinRecordList(
        @Field("type") type: Int? = null,
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null
    ): Observable<BaseResponse<ConditionBean<CoinRecordListBean>>>

    /**
     * id defaults to null, so a call with no argument sends an empty form.
     */
    @FormUrlEncoded
    @POST("/user/coin/detail")
    fun getCoinRecordListDetail(@Field("id") id: String? = null): Observable<BaseResponse<CoinRecordListDetailBean>>

    /**
     * Parameterless; returns one CoinInfoBean.
     */
    @POST("/user/coin/getCoinInfo")
    fun getCoinInfo(): Observable<BaseResponse<CoinInfoBean>>

    /**
     * Parameterless; returns TaskDataItemBean items as a bare List.
     */
    @POST("/welfarecenter/task/list")
    fun getTaskList(): Observable<BaseResponse<List<TaskDataItemBean>>>

    /**
     * The parameter named taskId is sent under task_id; the data is typed Any.
     */
    @FormUrlEncoded
    @POST("/welfarecenter/task/submit")
    fun taskSubmit(
        @Field("task_id") taskId: String?
    ): Observable<BaseResponse<Any>>

    /**
     * Parameterless; returns one TaskRuleBean.
     */
    @POST("/welfarecenter/task/rubric")
    fun getTaskRule(): Observable<BaseResponse<TaskRuleBean>>

    /**
     * Carries the same goods_id, sid, role_id, num and gid keys as createOrder but no type field.
     * It posts to a coin path and returns ShopExchangeBean, like getOrderCode.
     */
    @FormUrlEncoded
    @POST("/user/coin/exchange")
    fun shopExchange(
        @Field("goods_id") shopId: String?,
        @Field("sid") sid: String?,
        @Field("role_id") roleId: String?,
        @Field("num") num: String?,
        @Field("gid") gid: String?,
    ): Observable<BaseResponse<ShopExchangeBean>>

    /**
     * Returns GameTabBean items like getIndex and getMemberShopGameList.
     */
    @POST("/welfarecenter/game/list")
    fun getShopGameList(): Observable<BaseResponse<List<GameTabBean>>>

    /**
     * Every field defaults to null, so a bare call sends no fields.
     */
    @FormUrlEncoded
    @POST("/shop/goods/exchangeList")
    fun getShopList(
        @Field("page") pageNo: Int? = null,
        @Field("page_size") pageSize: Int? = null,
        @Field("gid") gid: String? = null
    ): Observable<BaseResponse<ConditionBean<ShopItemBean>>>

    /**
     * The parameter named shopId is sent under goods_id, as in getMemberShopDetail.
     */
    @FormUrlEncoded
    @POST("/shop/goods/exchangeDetail")
    fun getShopDetail(
        @Field("goods_id") shopId: String?
    ): Observable<BaseResponse<ShopDetailBean>>

    /**
     * page and page_size are non-null with defaults of 1 and 20, so both are always sent.
     */
    @FormUrlEncoded
    @POST("/welfarecenter/activity/list")
    fun getWelfareActive(@Field("page") page: Int = 1, @Field("page_size") pageSize: Int = 20): Observable<BaseResponse<ConditionBean<WelfareActiveBean>>>

    /**
     * Parameterless; returns WelfareGameBean items as a bare List.
     */
    @POST("/welfarecenter/game/getGiftList")
    fun getWelfareMoreGame(): Observable<BaseResponse<List<WelfareGameBean>>>

    /**
     * Returns a single WelfareGameBean, the same type as the items of getWelfareMoreGame.
     */
    @FormUrlEncoded
    @POST("/welfarecenter/game/getGiftDetail")
    fun getGiftDetail(@Field("gid") gid: String?): Observable<BaseResponse<WelfareGameBean>>

    /**
     * gid defaults to null and is omitted when unset, while page and page_size are always sent,
     * with 1 and 20 as defaults.
     */
    @FormUrlEncoded
    @POST("/welfarecenter/game/myGiftList")
    fun getMyGiftBagList(
        @Field("gid") gid: String? = null,
        @Field("page") pageNo: Int = 1, @Field("page_size") pageSize: Int = 20
    ): Observable<BaseResponse<ConditionBean<MyGiftBagListBean>>>

    /**
     * Shares the MyGiftBagListBean item type and paging defaults with getMyGiftBagList, but
     * filters by type instead of gid.
     */
    @FormUrlEncoded
    @POST("/user/user/gifts")
    fun getMyGiftBagTypeList(
        @Field("type") type: String? = null,
        @Field("page") pageNo: Int = 1, @Field("page_size") pageSize: Int = 20
    ): Observable<BaseResponse<ConditionBean<MyGiftBagListBean>>>

    /**
     * The parameter named giftIds is a single String sent under the key gift_id. sid and role_id
     * default to null and are then omitted.
     */
    @FormUrlEncoded
    @POST("/welfarecenter/game/giftReceive")
    fun welfareGiftReceive(
        @Field("gid") gid: String?,
        @Field("gift_id") giftIds: String?,
        @Field("sid") sid: String? = null,
        @Field("role_id") roleId: String? = null,
    ): Observable<BaseResponse<GetGiftReceiveBean>>

    /**
     * Like welfareGiftReceive but without gift_id. The data is typed Any rather than
     * GetGiftReceiveBean.
     */
    @FormUrlEncoded
    @POST("/welfarecenter/game/batchReceiveGift")
    fun welfareGiftReceiveAll(
        @Field("gid") gid: String?,
        @Field("sid") sid: String? = null,
        @Field("role_id") roleId: String? = null,
    ): Observable<BaseResponse<Any>>

    /**
     * Sends only gid; the result data is typed Any.
     */
    @FormUrlEncoded
    @POST("/welfarecenter/game/startUp")
    fun welfareGameStartUp(
        @Field("gid") gid: String?,
    ): Observable<BaseResponse<Any>>

    /**
     * Sends only activity_id; the result data is typed Any.
     */
    @FormUrlEncoded
    @POST("/welfarecenter/activity/view")
    fun welfareActivityView(
        @Field("activity_id") activityId: String?,
    ): Observable<BaseResponse<Any>>

    ////////////////////////////// 设置 /////////////////////////////
    @FormUrlEncoded
    @POST("/tpns/push/bind_account")
    fun bindPushToken(@Field("push_token") type: String): Observable<BaseResponse<Any>>

    ////////////////////////////// 腾讯云 /////////////////////////////

    @FormUrlEncoded
    @POST("/chat/chat/joinChatGroup")
    fun joinChatGroup(
        @Field("gid") gid: String?,
    ): Observable<BaseResponse<JoinChatGroupBean>>

    /**
     * Both fields are positional and nullable, and each null one is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/chat/chat/modifyGroupMember")
    fun modifyGroupMember(
        @Field("group_id") groupID: String?,
        @Field("nickname") nickname: String?,
    ): Observable<BaseResponse<Any>>

    /**
     * Sends only group_id; the result data is typed Any.
     */
    @FormUrlEncoded
    @POST("/chat/chat/quitGroup")
    fun quitChatGroup(
        @Field("group_id") groupID: String?,
    ): Observable<BaseResponse<Any>>

    /**
     * group_id defaults to null, while page and page_size are non-null and always sent, with 1 and
     * 20 as defaults.
     */
    @FormUrlEncoded
    @POST("/chat/chat/userList")
    fun getGroupAllMember(
        @Field("group_id") groupID: String? = null,
        @Field("page") pageNo: Int = 1,
        @Field("page_size") pageSize: Int = 20
    ): Observable<BaseResponse<ConditionBean<GroupMemberListBean>>>

    /**
     * The element type comes from the TUIKit chat package rather than this app's bean package, so
     * this contract depends on that library's class.
     */
    @FormUrlEncoded
    @POST("/chat/chat/adminUserList")
    fun getCurrentGroupManagerMembers(
        @Field("group_id") groupID: String? = null
    ): Observable<BaseResponse<List<CurrentGroupManagerMemberBean>>>

    /**
     * Paged like getGroupAllMember, with page and page_size always present in the form.
     */
    @FormUrlEncoded
    @POST("/chat/chat/notificationList")
    fun notificationList(
        @Field("group_id") groupID: String? = null,
        @Field("page") pageNo: Int = 1,
        @Field("page_size") pageSize: Int = 20
    ): Observable<BaseResponse<ConditionBean<GroupAnnouncementListBean>>>

    /**
     * Returns a single GroupAnnouncementListBean, the same type as the items of notificationList.
     */
    @FormUrlEncoded
    @POST("/chat/chat/notificationDetail")
    fun getNewGroupNotice(
        @Field("group_id") groupID: String? = null
    ): Observable<BaseResponse<GroupAnnouncementListBean>>

    /**
     * group_id defaults to null, so a bare call sends no fields; the data is one GroupQRCodeBean.
     */
    @FormUrlEncoded
    @POST("/chat/chat/qrCodeDetail")
    fun getGroupQRCode(
        @Field("group_id") groupID: String? = null
    ): Observable<BaseResponse<GroupQRCodeBean>>

    ////////////////////////////// 开屏广告 /////////////////////////////

    @POST("/home/openad/openad")
    fun getSplashOpenAD(): Observable<BaseResponse<SplashOpenADBean>>

}
