// Stand-in for TUIKit (timcommon): what the message list tells of taps on its rows. The stand-in
// list calls the long click and the avatar clicks; it has no revoke, recall or text selection.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public interface OnItemClickListener {
    default void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onRecallClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
    }
}
