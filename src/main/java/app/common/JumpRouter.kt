/*
 * Dispatches navigation for server-driven content. Each jumpBy function takes a bean from one
 * source (home dialog, banner, splash ad, home function, chat message, task, welfare item or URI)
 * and ignores the call when the context or bean is null. It then switches on a string jump code to
 * start an activity, open a link or post an event. The codes are not shared: the same code means
 * different targets per source, e.g. "7" opens game detail for dialogs but recharge for home
 * functions. Unknown codes do nothing. initAiHelp is the only path with asynchronous work,
 * starting the support SDK before showing it.
 */
package app.common

import android.content.Context
import android.net.Uri
import app.cachedata.UserManager
import event.Event
import app.image2.LoadingDialog
import app.network.ToastUtils2
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.event.EventDispatcher
import com.aldano.star.app_const.HomeTabType
import com.aldano.star.bean.BannerBean
import com.aldano.star.bean.GameCustomerServiceListBean
import com.aldano.star.bean.HomeActivityDialogDataBean
import com.aldano.star.bean.HomeBannerItemEntity
import com.aldano.star.bean.HomeFunctionListResultBean
import com.aldano.star.bean.SplashOpenADBean
import com.aldano.star.bean.TaskItemEntity
import com.aldano.star.main.MainActivity
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.main.forum.detail.comment.CommentDetailActivity
import com.aldano.star.main.forum.topic.TopicActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.login.LoginActivity
import com.aldano.star.main.mine.shop.ShopActivity
import com.aldano.star.main.recharge.RechargeSelectAmountActivity
import com.aldano.star.main.webview.WebActivity
import com.aldano.star.main.welfare.detail.WelfareDetailActivity
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomMessageContent
import net.aihelp.config.UserConfig
import net.aihelp.init.AIHelpSupport
import welfare.WelfareActive

object JumpRouter {
    //提示先登录，并跳转到登录页
    fun jumpToLogin(context: Context?){
        // Shows the toast before starting LoginActivity; the context is passed on unchecked, even
        // when it is null.
        ToastUtils2.showToast("请先登录")
        LoginActivity.start(context)
    }

    /**
     * 页面跳转的组件
     */
    //通过首页 展示活动 弹窗的跳转类型跳转
    fun jumpByActivityDialog(context: Context?, item: HomeActivityDialogDataBean?){
        // A null context or item ends the call silently. Codes "2", "6" and any unlisted value are
        // also no-ops. "3" loads jump_link in the in-app WebActivity, while "4" hands the same
        // field to DisplayFormatter.openUrl; "1", "5" and "7" pass jump_id to the post, topic or
        // game screen.
        if(context==null || item==null){
            return
        }
        when(item.jump_type){
            "0"->{
            }
            "1"->{
                PostDetailActivity.start(context, item.jump_id)
            }
            "3"->{
                WebActivity.start(context,false,null,item.jump_link)
            }
            "4"->{
                DisplayFormatter.openUrl(context,item.jump_link)
            }
            "5"->{
                TopicActivity.start(context,item.jump_id)
            }
            "7"->{
                GameDetailActivity.Launcher.start(context, item.jump_id)
            }

        }
    }

    /**
     * Same table as jumpByActivityDialog plus "8", which starts nothing itself and instead posts
     * an event with code 150100 through EventDispatcher for whatever subscriber handles it.
     */
    fun jumpByHomeBanner(context: Context?,item: HomeBannerItemEntity?){
        if(context==null || item==null){
            return
        }
        when(item.jump_type){
            "0"->{
            }
            "1"->{
                PostDetailActivity.start(context, item.jump_id)
            }
            "3"->{
                WebActivity.start(context,false,null,item.jump_link)
            }
            "4"->{
                 DisplayFormatter.openUrl(context,item.jump_link)
            }
            "5"->{
                TopicActivity.start(context,item.jump_id)
            }
            "7"->{
                GameDetailActivity.Launcher.start(context, item.jump_id)
            }
            "8"->{
                EventDispatcher.getInstance().post(Event<Any>(150100))
            }

        }
    }


    //闪屏页面跳转
    fun jumpBySplashAd(context: Context?, item: SplashOpenADBean?){
        // Splash ads use the dialog table exactly: codes 1, 3, 4, 5 and 7, with 0 and anything
        // else ignored.
        if(context==null || item==null){
            return
        }
        when(item.jump_type){
            "0"->{
            }
            "1"->{
                PostDetailActivity.start(context, item.jump_id)
            }
            "3"->{
                WebActivity.start(context,false,null,item.jump_link)
            }
            "4"->{
                DisplayFormatter.openUrl(context,item.jump_link)
            }
            "5"->{
                TopicActivity.start(context,item.jump_id)
            }
            "7"->{
                GameDetailActivity.Launcher.start(context, item.jump_id)
            }

        }
    }


    //服务-智能客服跳转
    fun initAiHelp(context: Context, item: GameCustomerServiceListBean?){
        // User info is reset on every call, even when item is null, so a null item only clears the
        // previous identity. With an item, a loading dialog stays up until the SDK init callback
        // fires. The callback then dismisses it, pushes the current uid and nickname, and opens
        // the entrance named by item.inlet; isSuccess and message are only logged.
        AIHelpSupport.resetUserInfo()
        if (item != null) {
            LoadingDialog.showLoading(context)
            AIHelpSupport.init(context, item.app_key, item.domain, item.android_app_id)
            AIHelpSupport.setOnAIHelpInitializedCallback { isSuccess, message ->
                LogUtils.d("AIHelpSupport Init isSuccess == $isSuccess，message== $message")
                LoadingDialog.dismissAsync()
                AIHelpSupport.updateUserInfo(UserConfig.Builder()
                    .setUserId(UserManager.uid) // required. aihelp user id.必需. aihelp的用户ID.
                    .setUserName(UserManager.getCurrentUser()?.nickname) // optional. 非必需
                    .build())
                AIHelpSupport.show(item.inlet)
            }

        }
    }

    /**
     * Codes 7, 8 and 9 ignore the item's jump_id and use the gameId and gameName arguments
     * instead. These default to null, so a caller that omits them starts those screens with a null
     * id. "6" starts the support SDK from item.customer_info; if that is null, initAiHelp only
     * resets user info.
     */
    fun jumpByHomeFunction(context: Context?, item : HomeFunctionListResultBean?,
                           gameId:String?= null,gameName:String?=null){
        if(context==null || item==null){
            return
        }
        when (item.jump_type) {
            "0" -> {

            }
            "1" -> {
                //帖子跳转
                PostDetailActivity.start(context, item.jump_id)
            }
            "3" -> {
                //链接跳转
                WebActivity.start(context, false, null, item.jump_link)
            }
            "4" -> {
                DisplayFormatter.openUrl(context,item.jump_link)
            }
            "5" -> {
                //话题跳转
                TopicActivity.start(context, item.jump_id)
            }
            "6" -> {
                //客服的跳转
                initAiHelp(context = context, item = item.customer_info)
            }
            "7" -> {
                //直充跳转
                RechargeSelectAmountActivity.start(context, gameId, gameName)
            }
            "8" -> {
                GameDetailActivity.Launcher.start(context, gameId)
            }
            "9" -> {
                WelfareDetailActivity.start(context, gameId)
            }

        }
    }

    //banner 跳转
    fun jumpByBanner(context: Context?, bannerItem: BannerBean?){
        // Generic banners support only the post, link and topic codes; 7 and 8 from the home
        // banner table are no-ops here.
        if(context == null || bannerItem==null){
            return
        }
        when(bannerItem.jump_type){
            "0"->{
            }
            "1"->{
                PostDetailActivity.start(context, bannerItem.jump_id)
            }
            "3"->{
                WebActivity.start(context,false,null,bannerItem.jump_link)
            }
            "4"->{
                 DisplayFormatter.openUrl(context,bannerItem.jump_link)
            }
            "5"->{
                TopicActivity.start(context,bannerItem.jump_id)
            }

        }
    }

    /**
     * 自定义消息跳转
     */
    fun jumpByCustomMessage(context: Context?, customMessageContent: CustomMessageContent?){
        // For chat custom messages, "6" passes both jump_id and comment_id to
        // CommentDetailActivity. "7" takes the game from gid rather than jump_id, and parses
        // auto_download to an Int with null or non-numeric text becoming 0, e.g. "1" gives 1 and
        // "yes" gives 0. "8" opens MainActivity with the welfare tab selected.
        if(context==null || customMessageContent==null){
            return
        }
        when(customMessageContent.jump_type){
            "0"->{
            }
            "1"->{
                PostDetailActivity.start(context, customMessageContent.jump_id)
            }
            "3"->{
                WebActivity.start(context,false,null,customMessageContent.jump_link)
            }
            "4"->{
                 DisplayFormatter.openUrl(context,customMessageContent.jump_link)
            }
            "5"->{
                TopicActivity.start(context,customMessageContent.jump_id)
            }
            "6"->{
                //注意：comment_id 的参数数据类型
                CommentDetailActivity.start(context,customMessageContent.jump_id,customMessageContent.comment_id)
            }
            "7"->{
                GameDetailActivity.Launcher.start(
                    context,
                    gid = customMessageContent.gid, autoDownloadStatus = customMessageContent.auto_download?.toIntOrNull()?:0
                )
            }
            "8"->{
                MainActivity.start(context,selectTab = HomeTabType.WELFARE)
            }

        }
    }

    /**
     * Same message type as jumpByCustomMessage but limited to codes 1, 3, 4 and 5, so the comment,
     * game and welfare-tab codes do nothing here.
     */
    fun jumpByBasicMessage(context: Context?, customMessageContent: CustomMessageContent?){
        if(context==null || customMessageContent==null){
            return
        }
        when(customMessageContent.jump_type){
            "0"->{
            }
            "1"->{
                PostDetailActivity.start(context, customMessageContent.jump_id)
            }
            "3"->{
                WebActivity.start(context,false,null,customMessageContent.jump_link)
            }
            "4"->{
                 DisplayFormatter.openUrl(context,customMessageContent.jump_link)
            }
            "5"->{
                TopicActivity.start(context,customMessageContent.jump_id)
            }
        }
    }

    //任务跳转
    fun jumpByTask(context: Context?, taskItemEntity: TaskItemEntity?){
        // Task codes form their own table with no "0" branch: "1" opens MainActivity with its
        // default tab, "2" opens ShopActivity, and anything else is ignored.
        if(context==null || taskItemEntity==null){
            return
        }
        when(taskItemEntity.jump_type){

            "1"->{
                //跳转到 首页
                MainActivity.start(context)

            }
            "2"->{
                //跳转到 积分商城
                ShopActivity.start(context)
            }
        }
    }

    /**
     * @ 跳转
     */
    fun jumpByUri(context: Context?, uri: Uri?){
        if(context == null || uri==null){
            return
        }
        // The code comes from the intent_name query parameter, and each branch reads only its own
        // parameters; a URI with no intent_name gives null and matches nothing. For "7",
        // ?intent_name=7&gid=12 with no auto_download starts game 12 with status 0. "8" posts the
        // same 150100 event as the home banner.
        val intent_name = uri.getQueryParameter("intent_name")
        when(intent_name){
            "0"->{
            }
            "1"->{
                PostDetailActivity.start(context, uri.getQueryParameter("jump_id"))
            }
            "3"->{
                WebActivity.start(context,false,null,uri.getQueryParameter("jump_link"))
            }
            "4"->{
                 DisplayFormatter.openUrl(context,uri.getQueryParameter("jump_link"))
            }
            "5"->{
                TopicActivity.start(context,uri.getQueryParameter("jump_id"))
            }
            "6"->{
                CommentDetailActivity.start(context,uri.getQueryParameter("jump_id"),uri.getQueryParameter("comment_id"))
            }
            "7"->{
                GameDetailActivity.Launcher.start(
                    context,
                    gid = uri.getQueryParameter("gid"), autoDownloadStatus = uri.getQueryParameter("auto_download")?.toIntOrNull()?:0
                )
            }
            "8"->{
                EventDispatcher.getInstance().post(Event<Any>(150100))
            }

        }
    }

    /**
     * 福利跳转
     */
    fun jumpByMessageContent(context: Context?, messageContent: WelfareActive?){
        // Welfare items list "6" and "7" as explicit no-ops; "8" opens game detail using jump_id,
        // unlike the message path, where the game id comes from gid.
        if(context==null || messageContent == null){
            return
        }
        when(messageContent.jump_type){
            "0"->{
            }
            "1"->{
                PostDetailActivity.start(context, messageContent.jump_id)
            }
            "3"->{
                WebActivity.start(context,false,null,messageContent.jump_link)
            }
            "4"->{
                 DisplayFormatter.openUrl(context,messageContent.jump_link)
            }
            "5"->{
                TopicActivity.start(context,messageContent.jump_id)
            }
            "6"->{
            }
            "7"->{
            }
            "8"->{
                GameDetailActivity.Launcher.start(context,messageContent.jump_id)
            }

        }
    }


}
