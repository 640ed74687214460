/*
 * Builds the dialog's whole view tree in code each time onCreateView runs. The tree is a rounded
 * background, an optional title with an optional rule under it, the message, a horizontal divider
 * and a row of equal-width buttons split by vertical dividers. The setters only store values in
 * fields, so a change made after the view is built does not show. Sizes in dp and sp are converted
 * with the display metrics at build time.
 */
package com.aldano.common.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldano.base.dialog.BaseDialog;
import com.aldano.common.dialog.listener.DismissOnBtnClickL;

/**
 * Dialog with an optional title, a message and one to three buttons, configured by chained
 * setters before show(). A button click closes the dialog, then calls that button's listener.
 */
public class NormalDialog extends BaseDialog<NormalDialog> {

    /**
     * When false, neither the title nor the rule under it is added.
     */
    private boolean titleShow = true;
    /**
     * Defaults to 0, which keeps the title at its start.
     */
    private int style;
    private String title = "";
    /**
     * All text sizes here are in sp.
     */
    private float titleTextSize = 20;
    private int titleTextColor = Color.parseColor("#333333");
    /**
     * In dp. The default of 0 means no rule is drawn under the title.
     */
    private float titleLineHeight;
    private int titleLineColor = Color.parseColor("#DADADA");
    private String content = "";
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private float contentTextSize = 16;
    private int contentTextColor = Color.parseColor("#666666");
    private int bgColor = Color.WHITE;
    /**
     * In dp, converted to pixels when the background is built.
     */
    private float cornerRadius = 3;
    private int dividerColor = Color.parseColor("#DADADA");
    /**
     * Clamped to 1..3 only when the view is built: 0 or a negative value gives one button, and 5
     * gives three.
     */
    private int btnNum = 2;
    /**
     * Index 0 is the leftmost button. These arrays keep length 3, because the setters copy into
     * them and do not replace them.
     */
    private String[] btnTexts = {"取消", "确定", "继续"};
    private float[] btnTextSizes = {15, 15, 15};
    private int[] btnTextColors = {Color.parseColor("#8A000000"), Color.parseColor("#8A000000"), Color.parseColor("#8A000000")};
    /**
     * Fixed at three slots, matched to the buttons by index. Each slot stays null until a listener
     * is set.
     */
    private final DismissOnBtnClickL[] listeners = new DismissOnBtnClickL[3];

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        // The radius is converted from dp, e.g. 3 dp at density 2 gives 6 px.
        background.setCornerRadius(dp(cornerRadius));
        root.setBackground(background);

        if (titleShow) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(titleTextColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
            // Style 1 centres the title; the default keeps it at the start.
            titleView.setGravity(style == 1 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            // There is no bottom padding because the content's top padding supplies the gap below
            // the title.
            titleView.setPadding(dp(20), dp(15), dp(20), dp(0));
            root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (titleLineHeight > 0) {
                View line = new View(context);
                line.setBackgroundColor(titleLineColor);
                // Math.max keeps the rule at least 1 px when a small dp value truncates to 0, e.g.
                // 0.1 dp at density 3.
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, dp(titleLineHeight)));
                lineParams.topMargin = dp(15);
                root.addView(line, lineParams);
            }
        }

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(contentTextColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        contentView.setGravity(contentGravity);
        contentView.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The clamp keeps i within the three-slot arrays, so an out-of-range btnNum cannot index
        // past them.
        int count = Math.max(1, Math.min(3, btnNum));
        for (int i = 0; i < count; i++) {
            // A 1 px vertical divider goes before every button except the first.
            if (i > 0) {
                View vertical = new View(context);
                vertical.setBackgroundColor(dividerColor);
                buttons.addView(vertical, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setText(btnTexts[i]);
            button.setTextColor(btnTextColors[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSizes[i]);
            button.setGravity(Gravity.CENTER);
            // Copied into a final local so that each lambda keeps its own button's index.
            final int index = i;
            button.setOnClickListener(v -> {
                // dismiss() runs before the listener, so the dialog is closed even if the listener
                // throws.
                dismiss();
                if (listeners[index] != null) {
                    listeners[index].onBtnClick();
                }
            });
            // Zero width with weight 1 splits the row equally among the buttons; each button is 45
            // dp tall.
            buttons.addView(button, new LinearLayout.LayoutParams(0, dp(45), 1f));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private int dp(float value) {
        // The cast truncates toward zero, e.g. 0.3 dp at density 3 gives 0 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public NormalDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public NormalDialog titleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public NormalDialog titleLineHeight(float titleLineHeight) {
        this.titleLineHeight = titleLineHeight;
        return this;
    }

    public NormalDialog titleLineColor(int titleLineColor) {
        this.titleLineColor = titleLineColor;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public NormalDialog contentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    public NormalDialog bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public NormalDialog cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /**
     * The value is not checked here; the range is enforced when the view is built.
     */
    public NormalDialog btnNum(int btnNum) {
        this.btnNum = btnNum;
        return this;
    }

    /**
     * Values are taken in button order, left to right; buttons without one keep their default.
     */
    public NormalDialog btnText(String... btnTexts) {
        // Copies at most three values, starting from index 0. Extra arguments are ignored, and an
        // empty call changes nothing.
        System.arraycopy(btnTexts, 0, this.btnTexts, 0, Math.min(3, btnTexts.length));
        return this;
    }

    public NormalDialog btnTextSize(float... btnTextSizes) {
        // Same rule as btnText: at most three sizes, in sp, copied from index 0.
        System.arraycopy(btnTextSizes, 0, this.btnTextSizes, 0, Math.min(3, btnTextSizes.length));
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        // Same rule as btnText: at most three colours, copied from index 0.
        System.arraycopy(btnTextColors, 0, this.btnTextColors, 0, Math.min(3, btnTextColors.length));
        return this;
    }

    /**
     * One listener per button, left to right. A button without one only closes the dialog.
     */
    public void setOnBtnClickL(DismissOnBtnClickL... listeners) {
        // Later calls overwrite only the slots they cover, e.g. passing one listener replaces slot
        // 0 and keeps slots 1 and 2. Unlike the other setters, this one returns nothing, so it
        // ends a chain.
        System.arraycopy(listeners, 0, this.listeners, 0, Math.min(3, listeners.length));
    }
}
