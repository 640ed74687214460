// Stand-in for TUIKit (tuiconversation): the logged-in user's conversation list from MessageStore
// (pinned first, then the latest first; those in IMConfig.filterConversationIDList left out), each
// row with avatar, name, last message, time and unread badge. It follows the store while attached;
// a tap goes to the OnItemClickListener.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.MessageStore;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.custom_data.IMConfig;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A tap is the only input a row handles here, while in TUIKit's conversation list a long press
 * opens a menu to pin, mark read or delete the conversation.
 */
public class ConversationLayout extends FrameLayout {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final List<ConversationInfo> items = new ArrayList<>();
    private final RecyclerView list;
    private final Runnable refresh = this::refresh;
    private OnItemClickListener listener;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new ConversationAdapter());
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Reads the conversations from the store again. */
    private void refresh() {
        items.clear();
        List<String> filter = IMConfig.filterConversationIDList;
        for (V2TIMConversation c : MessageStore.get().getConversations()) {
            String id = c.getGroupID() != null ? c.getGroupID() : c.getUserID();
            if (filter != null && (filter.contains(c.getConversationID()) || filter.contains(id))) {
                continue;
            }
            items.add(ConversationUtils.convertV2TIMConversation(c));
        }
        list.getAdapter().notifyDataSetChanged();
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

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * A draft is never shown, and a message that is neither text nor the app's custom JSON shows
     * the fixed "[消息]". TUIKit puts a draft ahead of the last message and labels each other
     * message type by its kind.
     */
    private static String preview(V2TIMMessage msg) {
        if (msg == null) {
            return "";
        }
        if (msg.getTextElem() != null) {
            return msg.getTextElem().getText();
        }
        try {
            String json = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
            CustomMessageBean bean = new Gson().fromJson(json, CustomMessageBean.class);
            if (bean != null && bean.getAction_content() != null && bean.getAction_content().getTitle() != null) {
                return bean.getAction_content().getTitle();
            }
        } catch (RuntimeException ignored) {
            // not the app's JSON
        }
        return "[消息]";
    }

    private final class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView last;
        final TextView time;
        final UnreadCountTextView unread;

        Holder(LinearLayout row) {
            super(row);
            Context c = row.getContext();
            avatar = new ImageView(c);
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            round.setColor(Color.LTGRAY);
            avatar.setBackground(round);
            LinearLayout texts = new LinearLayout(c);
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(c);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            last = new TextView(c);
            last.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            last.setTextColor(Color.GRAY);
            last.setSingleLine(true);
            last.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            texts.addView(last);
            LinearLayout side = new LinearLayout(c);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            time = new TextView(c);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            time.setTextColor(Color.GRAY);
            unread = new UnreadCountTextView(c);
            side.addView(time);
            side.addView(unread);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            textParams.setMargins(dp(12), 0, dp(8), 0);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));
            row.addView(texts, textParams);
            row.addView(side);
        }

        void bind(ConversationInfo info, int position) {
            if (info.getIconPath() != null) {
                Glide.with(avatar).load(info.getIconPath()).circleCrop().into(avatar);
            } else {
                avatar.setImageDrawable(null);
            }
            title.setText(info.getTitle());
            V2TIMMessage msg = info.getLastMessage();
            last.setText(preview(msg));
            // The time always uses the fixed "MM-dd HH:mm" pattern, whereas TUIKit shortens it by
            // how recent the message is, for instance to the hour and minute alone for today.
            time.setText(msg == null ? "" : DateFormat.format("MM-dd HH:mm", msg.getTimestamp() * 1000));
            unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
            itemView.setBackgroundColor(info.isTop() ? Color.rgb(0xF5, 0xF5, 0xF5) : Color.TRANSPARENT);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position, info);
                }
            });
        }
    }

    private final class ConversationAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.bind(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
