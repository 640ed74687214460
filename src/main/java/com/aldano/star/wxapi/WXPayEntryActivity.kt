/*
 * Receives the SDK's response callbacks, logs each non-null response as JSON, and forwards the
 * error code of payment results to PayUtils.handleWxResult.
 */
package com.aldano.star.wxapi

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.star.main.recharge.pay_utils.PayUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXPayEntryActivity : WXCallbackActivity() {

    companion object {
        const val TAG = "WXPayEntryActivity"
    }

    override fun onResp(resp: BaseResp?) {
        // The base class handles the response first.
        super.onResp(resp)
        if (resp != null) {
            LogUtils.dTag(TAG, GsonUtils.toJson(resp))
            //类型5：支付结果
            if (resp.type == 5) {
                PayUtils.handleWxResult(resp.errCode)
            }

        }
    }

}
