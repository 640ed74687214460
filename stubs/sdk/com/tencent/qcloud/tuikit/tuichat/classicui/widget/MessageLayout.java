// Stand-in for TUIKit (tuichat): the message list of a chat, oldest at the top, the sender's
// avatar and name beside each bubble, own messages on the right. A long press on a bubble or an
// avatar goes to the OnItemClickListener; showItemPopMenu offers copy and delete.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws every message, whatever its type, as one text bubble built by textOf, with a single row
 * layout and one view type; TUIKit's own message list instead binds each message type, such as
 * image, sound, video or file, to a view holder of its own.
 */
public class MessageLayout extends RecyclerView {
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private OnItemClickListener listener;
    private ChatPresenter presenter;
    private int selectedPosition = -1;

    public MessageLayout(Context context) {
        super(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(new MessageAdapter());
    }

    void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    void setMessages(List<TUIMessageBean> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Highlights the row at position (-1: none). */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        getAdapter().notifyDataSetChanged();
    }

    /** A menu at anchor for message: copy (text messages) and delete. */
    public void showItemPopMenu(int position, TUIMessageBean message, View anchor) {
        if (message == null || anchor == null) {
            return;
        }
        V2TIMMessage msg = message.getV2TIMMessage();
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        if (msg.getTextElem() != null) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        // The menu offers only copy and delete, where TUIKit's also offers actions such as
        // forward, reply and recall. Delete here goes straight to the SDK with no callback and
        // leaves the row on screen until setMessages is called again, whereas TUIKit's delete also
        // drops the message from the shown list.
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", msg.getTextElem().getText()));
            } else {
                V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(msg), null);
            }
            return true;
        });
        menu.setOnDismissListener(m -> setSelectedPosition(-1));
        menu.show();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** The shown text of a message: its text, or the content (else title) of a custom message's JSON. */
    static String textOf(V2TIMMessage msg) {
        if (msg.getTextElem() != null) {
            return msg.getTextElem().getText();
        }
        String json = msg.getCustomElem() == null || msg.getCustomElem().getData() == null
                ? "" : new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
        try {
            CustomMessageBean bean = new Gson().fromJson(json, CustomMessageBean.class);
            if (bean != null && bean.getAction_content() != null) {
                String content = bean.getAction_content().getContent();
                return content != null ? content : String.valueOf(bean.getAction_content().getTitle());
            }
        } catch (RuntimeException ignored) {
            // not the app's JSON: shown as it is
        }
        return json;
    }

    private final class Holder extends ViewHolder {
        final LinearLayout row;
        final ImageView leftAvatar;
        final ImageView rightAvatar;
        final LinearLayout body;
        final TextView name;
        final TextView text;

        Holder(LinearLayout row) {
            super(row);
            this.row = row;
            Context c = row.getContext();
            leftAvatar = avatar(c);
            rightAvatar = avatar(c);
            body = new LinearLayout(c);
            body.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(c);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.GRAY);
            text = new TextView(c);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setPadding(dp(10), dp(8), dp(10), dp(8));
            body.addView(name);
            body.addView(text);
            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            bodyParams.setMargins(dp(8), 0, dp(8), 0);
            row.addView(leftAvatar);
            row.addView(body, bodyParams);
            row.addView(rightAvatar);
            row.setPadding(dp(12), dp(6), dp(12), dp(6));
        }

        private ImageView avatar(Context c) {
            ImageView iv = new ImageView(c);
            iv.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            round.setColor(Color.LTGRAY);
            iv.setBackground(round);
            return iv;
        }

        void bind(TUIMessageBean bean, int position) {
            V2TIMMessage msg = bean.getV2TIMMessage();
            boolean self = msg.isSelf();
            ImageView shown = self ? rightAvatar : leftAvatar;
            leftAvatar.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
            rightAvatar.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
            if (msg.getFaceUrl() != null) {
                Glide.with(shown).load(msg.getFaceUrl()).circleCrop().into(shown);
            } else {
                shown.setImageDrawable(null);
            }
            body.setGravity(self ? Gravity.END : Gravity.START);
            String label = msg.getNickName();
            if (presenter instanceof GroupChatPresenter) {
                int type = ((GroupChatPresenter) presenter).getUserType(msg.getSender());
                if (type == 1) {
                    label += " · 群主";
                } else if (type == 2) {
                    label += " · 管理员";
                }
            }
            name.setText(label);
            name.setVisibility(msg.getGroupID() != null && !self ? View.VISIBLE : View.GONE);
            text.setText(textOf(msg));
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(dp(8));
            bubble.setColor(self ? Color.rgb(0xC9, 0xF1, 0xF3) : Color.WHITE);
            text.setBackground(bubble);
            row.setBackgroundColor(position == selectedPosition ? Color.argb(0x22, 0, 0, 0) : Color.TRANSPARENT);
            text.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onMessageLongClick(v, position, bean);
                }
                return true;
            });
            shown.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUserIconClick(v, position, bean);
                }
            });
            shown.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onUserIconLongClick(v, position, bean);
                }
                return true;
            });
        }
    }

    private final class MessageAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.bind(messages.get(position), position);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
