/*
 * Shows a bottom-anchored comment input popup: show() places it at the bottom of the screen and
 * raises the soft keyboard. The send button or a keyboard action passes non-empty text to the
 * registered OnSendListener. Every dismissal clears the field, restores the window alpha and hides
 * the keyboard. dismiss() casts the constructor's context to Activity, so that context must be an
 * Activity.
 */
package com.aldano.star.home.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.aldano.star.R;
import com.aldano.star.old.utils.DeviceUtil;
import com.aldano.star.old.utils.ToastUtil;

import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * 弹出评论输入提示框
 */
public class CommentPop extends PopupWindow implements View.OnClickListener {

    private TextView ib_pop_send;
    private Context mContext;
    private EditText et_pop_input;

    /**
     * Width spans the screen and height is fixed at 160 dp converted to pixels. Focusable lets the
     * EditText receive the keyboard, and the resize soft-input mode shrinks the window so the
     * keyboard does not cover it.
     */
    public CommentPop(Context mContext,String hint) {
        this.mContext = mContext;
        setWidth(ScreenUtils.getScreenWidth());
        setAnimationStyle(R.style.popwin_anim_style);
        setHeight(DeviceUtil.dipToPixel(160,mContext));
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.pop_live_input, null);
        setContentView(view);
        initView(view,hint);
        initData();
    }

    public interface OnSendListener{
        void sendMessage(String msg);
    }

    OnSendListener listener;

    private void initView(final View view,String hint) {
        ib_pop_send = (TextView) view.findViewById(R.id.ib_pop_send);
        et_pop_input = (EditText) view.findViewById(R.id.et_pop_input);
        // Tapping the rl_dis area closes the popup through the overridden dismiss, so the input is
        // cleared as well.
        view.findViewById(R.id.rl_dis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        et_pop_input.setHint(hint);
        ib_pop_send.setOnClickListener(this);
        et_pop_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key, and the keyboard's search and send actions also
                // submit. Returning true consumes every action, including ones that do not submit.
                if(actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND){
                    sendClick();
                }
                return true;
            }
        });
        et_pop_input.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_pop_input.getSelectionStart();
                editEnd = et_pop_input.getSelectionEnd();
                // The send button is grey while the field is empty and blue once it holds any
                // text.
                if (et_pop_input.getText().toString().length() == 0) {
                    ib_pop_send.setTextColor(Color.parseColor("#A6A5A5"));
                } else {
                    ib_pop_send.setTextColor(Color.parseColor("#378CCF"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel:
                dismiss();
                break;
            case R.id.ib_pop_send:
                //验证内容格式，然后发送
                sendClick();
                break;
        }
    }

    /**
     * Sets the Activity window's own alpha and turns on FLAG_DIM_BEHIND for any value other than
     * exactly 1, while 1 removes the flag. setAttributes is needed for the change to take effect.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        //不是完全透明时给Activity设置灰色背景
        if (bgAlpha == 1){
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        et_pop_input.setText("");
        setBackgroundAlpha((Activity) mContext, 1f);
        KeyboardUtils.hideSoftInput(et_pop_input);
        super.dismiss();
    }


    /**
     * Shows the popup only if it is not already up, but always schedules the focus request. The
     * 100 ms delay lets the popup window attach before the keyboard is requested.
     */
    public void show(Context context, View view) {
        if (!isShowing()) {
            this.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        }
        et_pop_input.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_pop_input.requestFocus();
                KeyboardUtils.showSoftInput(et_pop_input);
            }
        },100);
    }


    /**
     * Empty text only raises a toast and keeps the popup open. A message of only spaces still
     * passes, since TextUtils.isEmpty tests length alone. Otherwise the keyboard is hidden, the
     * listener (if set) gets the text, and the popup closes, which also clears the field.
     */
    public void sendClick() {
        String message = et_pop_input.getText().toString();
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showBottomToast("请先输入回复内容");
        } else {
            KeyboardUtils.hideSoftInput(et_pop_input);
            if (listener != null){
                listener.sendMessage(message);
            }
            CommentPop.this.dismiss();
        }
    }
    public void finishSend(){
        //清空输入
        et_pop_input.setText("");
        CommentPop.this.dismiss();
    }


    public void setOnSendListener(OnSendListener listener){
        this.listener = listener;
    }

    private void initData() {
    }


    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(et_pop_input, emojicon);
    }

    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(et_pop_input);
    }

}
