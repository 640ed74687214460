/*
 * Builds modal dialogs: two privacy-consent prompts with tappable agreement links, a login-gated
 * confirm/cancel prompt, a report picker that loads reasons from the server and submits the chosen
 * ones, and a two-button prompt with caller-supplied title and content. Each method creates an
 * AlertDialog with the transparent custom style and shows it. It then replaces the window content
 * with an inflated layout and wires button listeners that forward the user's choice through a
 * PrivacyBtCallBack or ReprotBtCallBack. It returns the dialog so the caller can keep or dismiss
 * it, except that the login-gated methods return null and open the login screen when no user is
 * signed in.
 */
package com.aldano.star.old.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.aldano.common.utils.Abase;
import com.aldano.star.R;
import com.aldano.star.bean.ReportItem;
import com.aldano.star.home.adapter.ReportAdapter;
import com.aldano.star.manager.UserInfoManager;
import com.aldano.star.old.api.API_Dateil;
import com.aldano.star.old.api.API_User;
import com.aldano.star.old.net.StringResponseCallback;
import com.aldano.star.old.ui.LoginActivity;
import com.aldano.star.old.ui.webview.WebActivity;

import java.util.ArrayList;

@Deprecated
public class DialogUtils {
    /**
     * USER_PRIVACY1 to USER_PRIVACY4 are joined in order to form the body of the three-argument
     * privacyDialog; USER_PRIVACY2 and USER_PRIVACY3 become the clickable agreement and policy
     * links, with 和 between them.
     */
    private static final String USER_PRIVACY1 = "感谢您选择明日之星App！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读";
    private static final String USER_PRIVACY2 = "《明日之星用户协议》";
    private static final String USER_PRIVACY3 = "《明日之星隐私政策》";
    private static final String USER_PRIVACY4 = "内的所有条款，尤其是：\n1、我们对您的个人信息的收集/保存/使用/保护等规则条款；\n2、约定我们的限制责任，免责条款；\n3、其他以颜色加粗进行标识的重要条款。\n\n如您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务！";

    /**
     * Receives the user's choice from the consent and confirmation dialogs; which button maps to
     * which method, and whether the dialog is closed first, differs per dialog, so check each
     * listener.
     */
    public interface PrivacyBtCallBack {
        void confirm();

        void cancel();
    }

    /**
     * 账号登录隐私政策
     * */
    public static AlertDialog loginDialogHide(final Activity activity, final PrivacyBtCallBack mPrivacyBtCallBack) {
        // Tapping outside cancels with neither callback called, since no cancel listener is set.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        // Shown before setContentView so the AlertDialog's own layout is already installed; the
        // custom view then replaces it instead of being overwritten when the dialog is first
        // created.
        dialog.show();
        Window window = dialog.getWindow();
        View inflate = View.inflate(activity, R.layout.login_hide_dialog, null);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        View cv_consent = inflate.findViewById(R.id.cv_consent);
        View tv_no = inflate.findViewById(R.id.tv_no);
        // Without LinkMovementMethod the ClickableSpans below would draw but never receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText("感谢您的支持，为了更好的维护您的权益，请阅读并同意");
        // The surrounding spaces are inside the span, so the link colour and underline cover them
        // too.
        SpannableString text2 = new SpannableString(" 《用户服务协议》 ");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        text2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startActivity(activity, true, "用户协议", API_User.ins().getUserUprot());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text2.setSpan(new ForegroundColorSpan(Color.parseColor("#5B94FD")), 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text2.setSpan(underlineSpan, 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString text3 = new SpannableString(" 《隐私政策》");
        text3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startActivity(activity, true, "隐私政策", API_User.ins().getUserPrivacy());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text3.setSpan(new ForegroundColorSpan(Color.parseColor("#5B94FD")), 0, text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text3.setSpan(new UnderlineSpan(), 0, text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps the spans, so the text ends as the plain prompt followed by the two links.
        tv_content.append(text2);
        tv_content.append(text3);
        window.setContentView(inflate);
        dialog.show();
        // The dialog is cancelled before the callback runs, so it is already closed when confirm
        // or cancel starts any follow-up screen.
        cv_consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                mPrivacyBtCallBack.confirm();
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                mPrivacyBtCallBack.cancel();
            }
        });
        return dialog;
    }

    /**
     * @param activity      activity
     * @param isCancelable  能不能去手动
     * @param mPrivacyBtCallBack 接口
     * @return Dialog
     */
    public static AlertDialog privacyDialog(final Context activity, Boolean isCancelable, final PrivacyBtCallBack mPrivacyBtCallBack, String string) {

        // Login guard: a signed-out user gets a toast and the login screen, and the caller
        // receives null instead of a dialog, so the result must be null-checked.
        if (!UserInfoManager.INSTANCE.isLogin()) {
            ToastUtil.showBottomToast("请先登录");
            LoginActivity.start(activity);
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        // isCancelable only governs outside taps; the back key can still cancel, and neither path
        // calls the callback.
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();

        Window window = dialog.getWindow();

        View inflate = View.inflate(activity, R.layout.view_privacy_str_dialog, null);
        TextView TextView = inflate.findViewById(R.id.title2);
        TextView.setText(string);
        View tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_queding = inflate.findViewById(R.id.tv_queding);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is reported only while the dialog is still showing, so a repeated tap
                // cannot report it twice; confirm below has no such check.
                if (dialog.isShowing()) {
                    dialog.cancel();
                    mPrivacyBtCallBack.cancel();
                }
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                mPrivacyBtCallBack.confirm();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        window.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    /**
     * @param activity      activity
     * @return Dialog
     */

    public static AlertDialog jubaoDialog(final Context activity, int type, String newsid, String coment_id, final ReprotBtCallBack mPrivacyBtCallBack) {

        // Same login guard as privacyDialog: returns null and opens login when signed out.
        if (!UserInfoManager.INSTANCE.isLogin()) {
            ToastUtil.showBottomToast("请先登录");
            LoginActivity.start(activity);
            return null;
        }

        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        // Without a window the empty dialog is returned as is, with no content and no report
        // request.
        if (window == null) {
            return dialog;
        }
        View inflate = View.inflate(activity, R.layout.activity_report, null);
        TextView bt_commit = inflate.findViewById(R.id.bt_commit);
        inflate.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon cancels with neither ReprotBtCallBack method called.
                dialog.cancel();
            }
        });
        // Reasons are fetched asynchronously after the dialog is shown; until the response
        // arrives, and for good on any errCode other than 200, the list is empty and the submit
        // button has no click handler.
        API_Dateil.ins().getRePortList("", new StringResponseCallback() {
            @Override
            public boolean onStringResponse(String response, int errCode, String msg, int reqcode, boolean isSucceed) {

                if (errCode == 200) {
                    // The response is read as a JSON array of ReportItem; any other top-level
                    // shape yields an empty list.
                    ArrayList<ReportItem> userList = GsonUtils.jsonToList(response, ReportItem.class);
                    RecyclerView wl_list = inflate.findViewById(R.id.wl_list);
                    // Three reasons per row.
                    GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);
                    wl_list.setLayoutManager(linearLayoutManager);

                    // The adapter's callbacks only raise the button to full opacity or dim it to
                    // 0.6; this is visual, since submission is checked separately against
                    // getIds().
                    ReportAdapter reportAdapter = new ReportAdapter(userList, new ReportAdapter.ClickCall() {
                        @Override
                        public void selectItem() {
                            bt_commit.setAlpha(1.0f);
                        }

                        @Override
                        public void noData() {
                            bt_commit.setAlpha(0.6f);
                        }
                    });
                    wl_list.setAdapter(reportAdapter);
                    // Starts dimmed at 0.6, the same state noData sets.
                    bt_commit.setAlpha(0.6f);
                    bt_commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> ids = reportAdapter.getIds();
                            if (ids.size() > 0) {
                                // Joins ids with commas: ids [3, 7] build "3,7," and the trailing
                                // comma is cut to give "3,7"; the size check keeps s non-empty so
                                // the substring end cannot go negative.
                                String s = "";
                                for (String id : ids) {
                                    s = s + id + ",";
                                }
                                String substring = s.substring(0, s.length() - 1);
                                API_Dateil.ins().rePortDetail("", substring, type, newsid, coment_id, new StringResponseCallback() {
                                    @Override
                                    public boolean onStringResponse(String response, int errCode, String msg, int reqcode, boolean isSucceed) {
                                        // The report event is logged on every response, success or
                                        // not.
                                        UMUpLog.upLog(activity,"click_report");
                                        // On 200, succeed runs before the dialog closes; any other
                                        // code leaves it open so the user can submit again, and
                                        // shows a generic network toast.
                                        if (errCode == 200) {
                                            mPrivacyBtCallBack.succeed();
                                            dialog.cancel();
                                        } else {
                                            mPrivacyBtCallBack.error();
                                            ToastUtil.showBottomToast("网络异常");
                                        }
                                        return false;
                                    }
                                });

                            } else {
                                ToastUtil.showBottomToast("请先选择举报类型");
                            }

                        }
                    });
                }
                return false;
            }
        });

        window.setContentView(inflate);
        // Width is the screen width less 40dp, e.g. 1080px at density 3 gives 1080 − 120 = 960px;
        // height wraps the content.
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        return dialog;
    }


    /**
     * Reports the outcome of the submit request in jubaoDialog; neither method runs when the
     * dialog is closed without submitting.
     */
    public interface ReprotBtCallBack {
        void succeed();

        void error();
    }

    /**
     * 显示
     *
     * @param activity      activity
     * @param isCancelable  能不能去手动
     * @param back 接口
     */

    public static AlertDialog privacyDialog(final Context activity, Boolean isCancelable, final PrivacyBtCallBack back) {

        // This overload has no login guard, so it can be shown before sign-in.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();

        Window window = dialog.getWindow();
        View inflate = View.inflate(activity, R.layout.view_privacy_dialog, null);
        TextView tvContent = inflate.findViewById(R.id.tvContent);
        // The first disagree closes nothing: it swaps the main notice for a second panel whose
        // buttons make the final choice.
        inflate.findViewById(R.id.tvDisagree).setOnClickListener(view -> {
            inflate.findViewById(R.id.cvPrivacyTips).setVisibility(View.GONE);
            inflate.findViewById(R.id.cvDisagreePrivacyTips).setVisibility(View.VISIBLE);
        });

        // All three final buttons use dismiss, so only they report a choice; a back press or an
        // allowed outside tap closes the dialog with no callback.
        inflate.findViewById(R.id.tvAgree).setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            back.confirm();
        });

        inflate.findViewById(R.id.tvDisagree2).setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            back.cancel();
        });

        inflate.findViewById(R.id.tvAgree2).setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            back.confirm();
        });
        window.setContentView(inflate);
        // setText must come first because the following appends extend it: USER_PRIVACY1,
        // agreement link, 和, policy link, USER_PRIVACY4.
        tvContent.setText(USER_PRIVACY1);
        SpannableString text1 = new SpannableString(USER_PRIVACY2);
        ClickableSpan c1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startActivity(activity, true, "用户协议", API_User.ins().getUserUprot());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        text1.setSpan(c1, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setSpan(new ForegroundColorSpan(Abase.getColor(R.color.color_3EA7EE)), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(text1);
        tvContent.append("和");
        SpannableString text2 = new SpannableString(USER_PRIVACY3);
        ClickableSpan c2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.startActivity(activity, true, "隐私政策", API_User.ins().getUserPrivacy());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        text2.setSpan(c2, 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text2.setSpan(new ForegroundColorSpan(Abase.getColor(R.color.color_3EA7EE)), 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(text2);
        tvContent.append(USER_PRIVACY4);

        // Needed for the two ClickableSpans to open their web pages on tap.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Shown again after the content is set; the first show at the top installed the dialog's
        // own layout.
        dialog.show();
        return dialog;
    }

    /**
     * Shows a two-button prompt whose title and content come from the caller.
     */
    public static AlertDialog loginOutUser(final Context context, String title, String content, final PrivacyBtCallBack back) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        View inflate = View.inflate(context, R.layout.coment_dialog_both_button, null);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_content.setText(content);
        View tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_queding = inflate.findViewById(R.id.tv_queding);
        tv_cancel.setOnClickListener(view -> {
            if (dialog.isShowing()) {
                // dismiss() does not trigger the cancel listener below, so back.cancel() is
                // reached only here.
                dialog.dismiss();
                back.cancel();
            }
        });

        // Confirm leaves the dialog open; the caller must close it through the returned reference,
        // and closing it with cancel() instead of dismiss() would also run back.cancel().
        tv_queding.setOnClickListener(view -> {
            back.confirm();
        });

        // A back press or outside tap reports cancel(); a dismissal made by the caller after
        // confirm does not.
        dialog.setOnCancelListener(dialog1 -> back.cancel());

        window.setContentView(inflate);
        dialog.show();
        return dialog;
    }


}
