/*
 * Starts the network stack used by the old code and runs the version check. initApplication
 * initializes RT and then installs a configured OkHttp client into OkGo, so it must run before the
 * old API classes send requests. checkVersion asks API_Home for the latest version, compares it
 * with the installed version code and, when the server's is higher, hands the parsed fields to
 * showUpDataDialog, which ties the dialog's buttons to a storage permission request and to closing
 * the activity on a forced update.
 */
package com.aldano.star.old;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.aldano.common.utils.Abase;
import com.aldano.common.utils.DialogUtils;
import com.aldano.network.AppToast;
import com.aldano.star.R;
import com.aldano.star.old.api.API_Home;
import com.aldano.star.old.bean.UpdateBean;
import com.aldano.star.old.net.StringResponseCallback;
import com.aldano.star.old.ui.dialog.UpdateDialog;
import com.aldano.star.old.utils.DeviceUtil;
import com.aldano.star.old.utils.StringUtil;
import com.aldano.star.old.utils.permission.OnPermissionListener;
import com.aldano.star.old.utils.permission.PermissionUtil;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * 项目工程：Star
 * 类的功能 初始化全部旧代码
 */
@Deprecated
public class OldCodeManager {

    public static void initApplication(Application mApp){
        RT.ins().init(mApp);
        initOkHttp(mApp);
    }

    /**
     * Builds one client: 30-second read and connect timeouts, TLS and cleartext connections
     * allowed, and cookies kept in an SPCookieStore bound to the application.
     */
    private static void initOkHttp(Application application){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);

        // This second call replaces the 30-second write timeout set above, so writes end up with
        // 60 seconds.
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(application)));
        // OkGo is initialized with the application before the client is set, so requests OkGo
        // sends after this use this builder's settings.
        OkGo.getInstance().init(application).setOkHttpClient(builder.build());
    }

    /**
     * 检查版本
     *
     * @param isShowError
     */
    public static void checkVersion(Activity activity, boolean isShowError) {
        // The callback dismisses this progress dialog as its first step, on both the success and
        // the error branch.
        DialogUtils.showProgressDialog();
        API_Home.ins().update(new StringResponseCallback() {
            @Override
            public boolean onStringResponse(String response, int code, String msg, int tag, boolean isCache) {
                DialogUtils.dismissProgressDialog();
                // Only a code of 200 with a non-empty body is parsed; otherwise msg is shown as a
                // toast when isShowError is true. If parsing yields null, nothing is shown at all.
                if (code == 200 && StringUtil.isNotEmpty(response)) {
                    Gson gson = new Gson();
                    UpdateBean updateBean = gson.fromJson(response, UpdateBean.class);
                    if (updateBean != null) {
                        // The server marks a forced update with force_update equal to 1; any other
                        // value makes it optional.
                        boolean forceUpdate = updateBean.getForce_update() == 1;//强制更新
                        int versionCode = updateBean.getVersion_code();
                        String versionName = updateBean.getVersion_name();
                        String intro = updateBean.getIntro();
                        String apkUrl = updateBean.getDownload_url();
                        int currentVersionCode = DeviceUtil.getVersionCode(Abase.getContext());
                        // Version codes decide, not names: installed 12 against server 13 opens
                        // the dialog, while 13 against 13 only shows msg when isShowError is true.
                        if (currentVersionCode < versionCode) {
                            showUpDataDialog(activity, forceUpdate, versionName, intro, apkUrl);
                        } else {
                            if (isShowError) {
                                AppToast.showShortSafe(msg);
                            }
                        }
                    }
                } else {
                    if (isShowError) {
                        AppToast.showShortSafe(msg);
                    }
                }
                return false;

            }
        });
    }

    /**
     * 显示升级dialog
     *
     * @param isForce    是否强制升级
     * @param versionName
     * @param intro
     * @param downloadUrl
     */
    private static void showUpDataDialog(Activity activity, boolean isForce, String versionName, String intro, String downloadUrl) {
        UpdateDialog updateDialog = new UpdateDialog(activity, downloadUrl);
        // A forced update blocks back press and outside touch, so the dialog can only be left
        // through its update or cancel buttons.
        if (isForce) {
            updateDialog.setCanceledOnTouchOutside(false);//强制升级时不可取消
            updateDialog.setCancelable(false);
        } else {
            updateDialog.setCanceledOnTouchOutside(true);//非强制升级时可取消
            updateDialog.setCancelable(true);
        }

        // 强制升级时拒绝权限或取消升级则关闭当前页面
        updateDialog.setIsForceStatus(isForce);
        updateDialog.setTextDes(intro, versionName);
        updateDialog.setUpdateButton(() -> {
            // Tapping update first requests the storage permission group; the dialog's update runs
            // only once it is granted, and a denial on a forced update finishes the activity.
            PermissionUtil.requestPermission(activity, Permission.Group.STORAGE, new OnPermissionListener() {
                @Override
                public void onGranted() {
                    updateDialog.update();
                }

                @Override
                public void onDenied() {
                    if (isForce) {
                        activity.finish();
                    }
                }
            });
            return true;
        });
        // Cancel closes the dialog and, for a forced update, also finishes the activity, so the
        // page is not left open behind a refused forced update.
        updateDialog.setCancelUpdateButton(() -> {
            updateDialog.cancel();
            if (isForce) {
                activity.finish();
            }
            return true;
        });
        updateDialog.setOnDismissListener(dialog -> {
        });

        // The animation style is set on the window before show() so it applies to the dialog's
        // first appearance.
        updateDialog.getWindow().setWindowAnimations(R.style.NormalDialog);
        updateDialog.show();
    }
}
