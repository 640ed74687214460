/*
 * Wraps AppLocalContext for the current user's ID, token and cached profile. Login state depends
 * only on the stored user ID. login writes the ID and token, and logout delegates to clearAllData.
 */
package com.aldano.star.manager

import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.bean.LoginBean
import com.aldano.star.old.utils.StringUtil
import com.aldano.star.utils.AppLocalContext

object UserInfoManager {

    fun isLogin():Boolean{
        // The token is not checked; a stored ID alone counts as logged in.
        return StringUtil.isNotEmpty(getUserID())
    }


    //uid
    fun  getUserID() : String{

        return AppLocalContext.getUserID()
    }

    fun setUserID( uid:String)   {

        AppLocalContext.setUserID(uid)
    }


    /**
     *  判断当前用户是否是我
     * @param uid
     * @return
     */
    fun isMe(uid: String?): Boolean {
        // A null or blank uid never matches, even if the stored ID is blank.
        return if (uid.isNullOrBlank()) {
            false
        } else {
            uid == getUserID()
        }
    }

    //token
    fun getUserToken():String{
        return AppLocalContext.getUserToken()
    }
    fun setUserToken(token:String){
        AppLocalContext.setUserToken(token)
    }

    //用户昵称:  默认返回字符  NUll防止toString空
    fun getUserNickName():String{
        val currentUserInfo = getCurrentUserInfo()
        // Returns "" when no profile is stored or its nickname is null.
        return currentUserInfo?.nickname?:""

    }


    /**
     * 描述：登录，保存用户ID和token
     * @param loginBean
     */
    public fun login(loginBean : LoginBean){
        // A missing uid or token is stored as an empty string, not null.
        setUserID(loginBean.uid?:"")
        setUserToken(loginBean.token?:"")
    }



    /**
     * 描述：当前用户信息存储
     * @param currentUserInfoBean
     */
    public fun setCurrentUserInfo(currentUserInfoBean : CurrentUserInfoBean){

        AppLocalContext.setUserInfoJson(currentUserInfoBean)
    }

    // 获取用户存储对象
    public fun getCurrentUserInfo():CurrentUserInfoBean?{
        return AppLocalContext.getUserInfoJson()
    }

    //退出登录
    fun logout(){
        // SplashActivity calls this when the token refresh returns errCode 10000.
        AppLocalContext.clearAllData()
    }

}
