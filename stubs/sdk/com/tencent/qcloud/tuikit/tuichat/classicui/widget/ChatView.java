// Stand-in for TUIKit (tuichat): a chat: the list of its messages over an input line that sends
// text. While attached it follows MessageStore and marks the chat read.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.MessageStore;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class ChatView extends LinearLayout {
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatPresenter presenter;
    private final Runnable refresh = this::refresh;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        messageLayout.setPresenter(presenter);
        inputLayout.setPresenter(presenter);
    }

    /** Shows the chat; the presenter must have been set and given the same chat. */
    public void setChatInfo(ChatInfo chatInfo) {
        refresh();
    }

    private void refresh() {
        if (presenter == null) {
            return;
        }
        messageLayout.setMessages(presenter.loadMessages());
        if (isAttachedToWindow()) {
            presenter.markRead();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MessageStore.get().addChangeListener(refresh);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        MessageStore.get().removeChangeListener(refresh);
        super.onDetachedFromWindow();
    }
}
