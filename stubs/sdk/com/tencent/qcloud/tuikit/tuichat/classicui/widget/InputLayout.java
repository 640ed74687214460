// Stand-in for TUIKit (tuichat): the input line of a chat: a text field and a send button.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class InputLayout extends LinearLayout {
    private final EditText input;
    private final Button send;
    private ChatPresenter presenter;

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        input = new EditText(context);
        input.setMaxLines(4);
        send = new Button(context);
        send.setText("发送");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> sendInput());
    }

    void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    /** Adds text at the end of the input. */
    public void appendText(String text) {
        if (text != null) {
            input.append(text);
            input.setSelection(input.getText().length());
        }
    }

    /** Puts "@name " at the cursor (the stand-in sends it as plain text). */
    public void addInputText(String name, String userID) {
        if (userID == null || userID.isEmpty()) {
            return;
        }
        String mention = "@" + (name == null || name.isEmpty() ? userID : name) + " ";
        Editable text = input.getText();
        int at = Math.max(input.getSelectionStart(), 0);
        text.insert(at, mention);
    }

    private void sendInput() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || presenter == null) {
            return;
        }
        if (presenter.sendTextMessage(text)) {
            input.setText("");
        }
    }
}
