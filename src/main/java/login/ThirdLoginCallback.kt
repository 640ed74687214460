/*
 * Declares how a login flow reports back: platform tokens with a source tag for WeChat or QQ, or a
 * message.
 */
package login

interface ThirdLoginCallback {
    /**
     * 微信登陆
     */
    fun loginWithWechat(
        source: String,
        accessToken: String,
        openId: String,
        unionId: String
    )

    /**
     * qq登陆
     */
    fun loginWithQq(source: String, accessToken: String, openId: String)

    /**
     * 通知用户
     */
    fun showMessage(msg: String?)
}
