// Stand-in for TUIKit (tuichat): the base of the app's chat fragments; the subclass inflates its
// layout, hands its ChatView to initChatView and names its chat and presenter.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public abstract class TUIBaseChatFragment extends Fragment {
    protected ChatView chatView;

    public abstract ChatInfo getChatInfo();

    public abstract ChatPresenter getPresenter();

    protected void initChatView(ChatView view) {
        chatView = view;
    }

    protected void finishActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
