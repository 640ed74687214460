/*
 * A bottom-anchored, full-width popup for typing a comment and optionally attaching picked images.
 * The constructor inflates the layout and wires the buttons. showAt displays it and raises the
 * keyboard after a short delay. Send, or an editor action, goes through submit, which passes the
 * text and a copy of the media to the SubmitListener, clears the media and then dismisses.
 * mediaList is the shared state between the picker callback, the thumbnail and submit.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.aldano.star.R;

import java.util.ArrayList;
import java.util.List;

import app.picture.PictureSelector;
import app.network.ToastUtils2;
import com.bumptech.glide.Glide;

public class CommentPopup extends PopupWindow {

    public Fragment fragment;
    public Context context;
    public EditText inputField;
    public TextView sendButton;
    public ImageView thumbView;
    public ImageView emojiButton;
    public ImageView imageButton;
    public SubmitListener submitListener;
    /**
     * Holds the current picker result. updateMedia replaces it wholesale, and submit clears it
     * only after a successful send.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();

    @SuppressLint("ResourceAsColor")
    public CommentPopup(Fragment fragment, String hint) {
        super();
        this.fragment = fragment;
        // The context is taken from the fragment once. dismiss later casts it to Activity, so the
        // fragment must be attached to an activity when this popup is built.
        this.context = fragment.getContext();

        // 设置基本属性
        setWidth(ScreenUtils.getScreenWidth());
        setAnimationStyle(R.style.popwin_anim_style);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup must be focusable for the EditText inside it to receive the soft keyboard.
        setFocusable(true);
        setOutsideTouchable(true);
        // With ADJUST_RESIZE the window is resized when the keyboard opens, which keeps the input
        // bar visible above the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 加载并绑定视图
        View root = LayoutInflater.from(context).inflate(R.layout.pop_live_input, null);
        setContentView(root);
        bindViews(root, hint);
        initListeners();
    }

    public interface SubmitListener {
        void onSubmit(String content, List<LocalMedia> medias);
    }

    /**
     * This replaces the selection rather than appending to it. A null or empty result clears the
     * list and hides the thumbnail.
     */
    private void updateMedia(List<LocalMedia> data) {
        mediaList.clear();
        if (data == null || data.isEmpty()) {
            thumbView.setVisibility(View.GONE);
            return;
        }
        mediaList.addAll(data);
        thumbView.setVisibility(View.VISIBLE);
        // Only the first selected item is previewed, even when several are picked.
        Glide.with(thumbView).load(mediaList.get(0).getAvailablePath()).into(thumbView);
    }

    private void onImageClick(View view) {
        // The picker result arrives asynchronously through updateMedia, so the thumbnail updates
        // after the picker returns.
        PictureSelector.Companion.fromFragment(fragment)
                .startSelection(this::updateMedia);
    }


    /**
     * 设置窗口透明度
     * <p/>
     *
     * @param bgAlpha 窗口透明度
     */
    public static void setWindowAlpha(Activity activity, float bgAlpha) {
        // Adjusts the activity window's own alpha, not the popup's. Exactly 1 clears the
        // dim-behind flag; any other value, such as 0.5, sets it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Any dismissal, including an outside touch, drops the typed text and restores the
        // activity alpha. The selected media is kept; submit clears it before dismissing.
        inputField.setText("");
        // The window is always reset to fully opaque here, whatever alpha was set before showing.
        setWindowAlpha((Activity) context, 1f);
        KeyboardUtils.hideSoftInput(inputField);

        super.dismiss();
    }

    public void clearAndDismiss() {
        inputField.setText("");
        dismiss();
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public final void initListeners() {


    }

    public final void bindViews(View view, String hint) {
        // 绑定视图
        sendButton = view.findViewById(R.id.ib_pop_send);
        inputField = view.findViewById(R.id.et_pop_input);
        thumbView = view.findViewById(R.id.ivCommentThumb);
        emojiButton = view.findViewById(R.id.ivCommentEmoji);
        imageButton = view.findViewById(R.id.ivCommentImage);
        // 设置监听器
        view.setOnClickListener(this::onOutsideClick);
        inputField.setHint(hint);
        sendButton.setOnClickListener(this::onSendClick);
        emojiButton.setOnClickListener(CommentPopup::onEmojiClick);
        imageButton.setOnClickListener(this::onImageClick);
        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, search, and IME_NULL (which an Enter key press can produce) all submit.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_SEND) {
                    submit();
                }
                // Returning true for every action means the keyboard never acts on its own,
                // including for actions that do not submit.
                return true;
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void submit() {
        String content = inputField.getText().toString();
        // At least text or media is required, so an image with no text is accepted. When both are
        // empty, a toast is shown and the popup stays open.
        if (content.isEmpty() && mediaList.isEmpty()) {
            ToastUtils2.showToast("请先输入回复内容");
            return;
        }
        if (content.isEmpty()){
            content = "";
        }
        KeyboardUtils.hideSoftInput(inputField);

        if (null != submitListener) {
            // The listener receives a copy of the selection, which is cleared after submit.
            submitListener.onSubmit(content, new ArrayList<>(mediaList));
        }
        // The selection is cleared before dismiss, because dismiss itself only clears the text.
        updateMedia(null);
        dismiss();
    }

    private void onSendClick(View v) {
        submit();
    }


    public static void onEmojiClick(View v) {
    }

    public void showAt(Context activity, View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        }
        // Focus and the keyboard are requested 100 ms later, which gives the popup window time to
        // attach so that showSoftInput has a focused view.
        inputField.postDelayed(new Runnable() {
            @Override
            public void run() {
                getInput(CommentPopup.this).requestFocus();
                KeyboardUtils.showSoftInput(getInput(CommentPopup.this));
            }
        }, 100);

    }

    /**
     * This static accessor lets the anonymous Runnable reach the input field through the popup
     * instance.
     */
    public static EditText getInput(CommentPopup popup) {
        return popup.inputField;
    }

    private void onOutsideClick(View view) {
        dismiss();
    }
}
