/*
 * Account settings screen: initView wires every row once, opening the agreement, privacy and
 * data-sharing pages in WebActivity with URLs from API_User, running a version check through
 * OldCodeManager and opening the about page. For a logged-in user it also offers logout behind a
 * confirmation dialog, which clears the login, shows a progress dialog for one second and then
 * closes the screen.
 */
package com.aldano.star.old.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldano.common.base.activity.BaseActivity;
import com.aldano.star.R;
import com.aldano.star.manager.UserInfoManager;
import com.aldano.star.main.mine.detail.AboutUsActivity;
import com.aldano.star.old.OldCodeManager;
import com.aldano.star.old.api.API_User;
import com.aldano.star.old.ui.webview.WebActivity;
import com.aldano.star.old.utils.DialogUtils;

@Deprecated
public class SettingActivity extends BaseActivity {

    private TextView tvLogout;

    /**
     * 启动当前页面
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public void initView() {
        super.initView();
        tvLogout = findViewById(R.id.tvLoginOut);
        // Visibility is decided once, when the views are set up, so a login or logout elsewhere
        // while this screen is open does not change it.
        if (UserInfoManager.INSTANCE.isLogin()) {
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
        }

        findViewById(R.id.imgClose).setOnClickListener((v) -> finish());
        findViewById(R.id.rlUserAgreement).setOnClickListener((v) -> WebActivity.startActivity(this, true, "用户协议", API_User.ins().getUserUprot()));
        findViewById(R.id.rlPrivacyPolicy).setOnClickListener((v) -> WebActivity.startActivity(this, true, "隐私政策", API_User.ins().getUserPrivacy()));
        findViewById(R.id.rlOtherInformationSharingList).setOnClickListener((v) -> WebActivity.startActivity(this, true, "第三方信息共享清单", API_User.ins().getUserCommonTable()));
        findViewById(R.id.rlCheckUpdates).setOnClickListener((v) -> OldCodeManager.checkVersion(this, true));
        findViewById(R.id.rlAboutUs).setOnClickListener((v) -> AboutUsActivity.Companion.start(this));

        tvLogout.setOnClickListener((v) -> DialogUtils.loginOutUser(this, "退出登录", "退出登录后我们会继续保留你的账户数据，记得常回来看看哦", new DialogUtils.PrivacyBtCallBack() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                UserInfoManager.INSTANCE.logout();
                // Disabling the button keeps a second tap from opening another confirmation during
                // the one-second wait.
                tvLogout.setEnabled(false);
                com.aldano.common.utils.DialogUtils.showProgressDialog("退出登录中...");
                // The delay runs through the button's own message queue, so the progress dialog is
                // dismissed and the screen finished 1000 ms after confirm.
                tvLogout.postDelayed(() -> {
                    com.aldano.common.utils.DialogUtils.dismissProgressDialog();
                    finish();
                }, 1000);
            }
        }));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }
}
