/*
 * Implements an SMS-code login screen. The user types an 11-digit phone number, requests a code,
 * types the code, and must have the agreement checkbox ticked, or confirm it in a dialog, before
 * codeLogin sends the request. A non-empty sendSms reply that parses as JSON starts a 60-second
 * countdown on the send label. The label text also gates further sends, because tvSendCode only
 * calls sendSms while the label shows its initial text. A non-empty login reply is parsed into a
 * LoginBean, handed to UserInfoManager, and the screen closes. onDestroy posts event 1103 if the
 * user is still not logged in.
 */
package com.aldano.star.old.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.aldano.common.base.activity.BaseActivity;
import event.Event;
import com.aldano.common.utils.Abase;
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar;
import com.aldano.network.AppToast;
import com.aldano.star.R;
import com.aldano.star.bean.LoginBean;
import com.aldano.star.manager.UserInfoManager;
import com.aldano.star.old.api.API_User;
import com.aldano.star.old.log.DLOG;
import com.aldano.star.old.net.StringResponseCallback;
import com.aldano.star.old.ui.webview.WebActivity;
import com.aldano.star.old.utils.DialogUtils;
import com.aldano.star.old.utils.GsonUtils;
import com.aldano.star.old.utils.UMUpLog;
import com.aldano.star.utils.MAppUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed as the request tag to every API_User call on this screen.
     */
    private String TAG= "LoginActivity";
    private TextView login,et_code,send_code;
    private EditText et_phone;
    private CheckBox checkbox_login;
    /**
     * Kept so a running countdown can be cancelled when a new one starts and when the screen is
     * destroyed.
     */
    private CountDownTimer mTimer;

    /**
     * Starts the screen with a bare intent and no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    /**
     * The navigation bar with the back button. BaseActivity has no head hook, so initView calls
     * this.
     */
    public void initHead() {
        new DefaultNavigationBar.Builder(this)
                .setLeftClickListener((v) -> {
                    UMUpLog.upLog(this, "login_info", "config", "back");
                    finish();
                })
                .isShowLine(false)
                .setRootBackgroundColor(Abase.getColor(R.color.transparent))
                .builder();
    }

    @Override
    public void initView() {
        super.initView();
        // Called here because the base class gives no separate hook for the header.
        initHead();
        getWindow().setBackgroundDrawableResource(R.drawable.bg_login);
        UMUpLog.upLog(this, "login_start");
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(false)
                .init();
        login = (TextView) findViewById(R.id.tvLogin);
        et_phone = (EditText) findViewById(R.id.etPhone);
        send_code = (TextView) findViewById(R.id.tvSendCode);
        et_code = (TextView) findViewById(R.id.etCode);
        findViewById(R.id.tv_xieyi_yonghu).setOnClickListener(this);
        findViewById(R.id.tv_xieyi_yinsi).setOnClickListener(this);
        checkbox_login = (CheckBox) findViewById(R.id.checkbox_login);
        login.setOnClickListener(this);
        send_code.setOnClickListener(this);
        // Adds underlining to whatever paint flags the layout already set.
        send_code.setPaintFlags(send_code.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Only edits to the code field rerun this check; edits to the phone field alone do not
        // update the login button.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables login when the trimmed phone is exactly 11 characters and the trimmed
                // code is non-blank; for example, "13800000000" with "1234" enables it, and a
                // 10-digit phone disables it.
                if (!TextUtils.isEmpty(et_phone.getText().toString().trim()) && et_phone.getText().toString().trim().length() == 11 && !TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    login.setEnabled(true);
                    login.setTextColor(Abase.getColor(R.color.color_31373D));
                    login.setBackgroundResource(R.drawable.shape_login_btn_bg);
                } else {
                    login.setEnabled(false);
                    login.setTextColor(Abase.getColor(R.color.color_FFFFFF));
                    login.setBackgroundResource(R.drawable.shape_login_btn_bg_normal);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The network check runs before every click, including the two agreement links.
        if (!NetworkUtils.isConnected()) {
            AppToast.showShortSafe(getResources().getString(R.string.no_net));
            return;
        }
        switch (v.getId()) {
            case R.id.tvLogin:
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    AppToast.showShortSafe("请输入手机号");
                } else if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    AppToast.showShortSafe("请输入验证码");
                } else {
                    // With the box unticked, a dialog is shown. Confirm ticks the box and logs in;
                    // cancel only shows a toast and sends nothing.
                    if(!checkbox_login.isChecked()) {
                        DialogUtils.loginDialogHide(this,new DialogUtils.PrivacyBtCallBack(){

                            @Override
                            public void confirm() {
                                checkbox_login.setChecked(true);
                                codeLogin();
                            }

                            @Override
                            public void cancel() {
                                AppToast.showShortSafe("请谨慎阅读并手动勾选底部协议喔~");
                            }
                        });
                    }else{
                        codeLogin();
                    }
                }

                break;
            case R.id.tvSendCode:
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    AppToast.showShortSafe("请输入手机号");
                } else if (et_phone.getText().toString().trim().length() == 11 && et_phone.getText().toString().trim().startsWith("1")) {
                    // During the countdown the label reads "重新发送（Ns）", so taps do nothing until
                    // onFinish restores the initial text.
                    if (TextUtils.equals("获取验证码", send_code.getText().toString().trim())) {
                        UMUpLog.upLog(this, "login_info", "config", "getPhoneCode");
                        API_User.ins().sendSms(TAG, et_phone.getText().toString().trim(), new StringResponseCallback() {
                            @Override
                            public boolean onStringResponse(String loginBean, int msg_code, String msg, int errorCode, boolean isCache) {
                                // A non-empty body counts as success. The JSON is parsed only as a
                                // check, so a body that fails to parse skips the countdown.
                                if (!TextUtils.isEmpty(loginBean)) {
                                    DLOG.d(loginBean);
                                    try {
                                        JSONObject json = new JSONObject(loginBean);
                                        // Disables login after a code is sent; a later edit of the
                                        // code field reruns the watcher and can enable it again.
                                        login.setEnabled(false);
                                        loginVesion();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The server message is shown whether or not the send succeeded.
                                AppToast.showShortSafe(msg);
                                return false;
                            }
                        });
                    }
                } else {
                    AppToast.showShortSafe("请输入正确的手机号");
                }
                break;
            case R.id.tv_xieyi_yonghu:
                WebActivity.startActivity(this,true,"用户协议", API_User.ins().getUserUprot());
                break;
            case R.id.tv_xieyi_yinsi:
                WebActivity.startActivity(this,true,"隐私政策", API_User.ins().getUserPrivacy());
                break;
        }
    }


    private void codeLogin() {
        // The same channel value is passed for both channel parameters.
        API_User.ins().codeLogin(TAG,et_phone.getText().toString().trim(), et_code.getText().toString().trim(), MAppUtils.INSTANCE.getChannelOrDefault(),MAppUtils.INSTANCE.getChannelOrDefault(), new StringResponseCallback() {
            @Override
            public boolean onStringResponse(String loginBean, int msg_code, String msg, int errorCode, boolean isCache) {
                if (!TextUtils.isEmpty(loginBean)) {
                    UMUpLog.upLog(LoginActivity.this, "login_info", "config", "loginSucceed");
                    // The session is stored in UserInfoManager before finish(), so onDestroy sees
                    // the user as logged in and posts no event.
                    UserInfoManager.INSTANCE.login(GsonUtils.json2Bean(loginBean, LoginBean.class));
                    finish();
                } else {
                    UMUpLog.upLog(LoginActivity.this, "login_info", "config", "error" + msg);
                    AppToast.showShortSafe("" + msg);
                    Toast.makeText(LoginActivity.this, "登陆失败：" + msg, Toast.LENGTH_LONG).show();
                }
                // Runs on both paths, after the branch-specific messages.
                AppToast.showShortSafe(msg);
                return false;
            }
        });

    }


    private void  loginVesion(){

        // Cancels any earlier timer so two countdowns never write the label at once.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Runs 60000 ms with ticks every 1000 ms. The label shows whole seconds from integer
        // division, so 59999 ms shows "59s".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send_code.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
            }
            @Override
            public void onFinish() {
                send_code.setText("获取验证码");
                // Repeats the watcher's rule for the enabled state only; the text color and
                // background stay as the watcher last set them.
                login.setEnabled(et_phone.getText().toString().trim().length() == 11 && !TextUtils.isEmpty(et_code.getText().toString().trim()));
            }
        };
        mTimer.start();

    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            // Stops the ticks so they no longer update views after the screen is destroyed.
            mTimer.cancel();
        }
        super.onDestroy();
        // The check runs after super.onDestroy(), so leaving without logging in, whether by back
        // or otherwise, posts the event.
        if (!UserInfoManager.INSTANCE.isLogin()) {
            EventBus.getDefault().post(new Event<>(1103, 0, 0));
        }
    }

}
