/*
 * Colours parts of a TextView's text with ForegroundColorSpan, either by explicit index ranges or
 * by joining three pieces and colouring the middle one.
 */
package com.aldano.common.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class TextColorChangeUtils {

    /**
     * Sets normalColor as the base colour, then colours [start1, end1) with changeColor1 and
     * [start2, end2) with changeColor2. For example, content "Total 12 of 30" with ranges 6 to 8
     * and 12 to 14 colours "12" and "30". Indices outside the content make setSpan throw. A null
     * context, view or content makes the call do nothing.
     */
    public static void setInterTextColorForResources(Context context, TextView view
        , @ColorRes int normalColor, @ColorRes int changeColor1, @ColorRes int changeColor2, int start1, int end1, int start2,int end2, String content){
        if (context != null && view != null && content != null){
            view.setTextColor(ContextCompat.getColor(context, normalColor));
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan redSpan;
            redSpan = new ForegroundColorSpan(context.getResources().getColor(changeColor1));
            builder.setSpan(redSpan, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色
            ForegroundColorSpan orangeSpan = new ForegroundColorSpan(context.getResources().getColor(changeColor2));
            builder.setSpan(orangeSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色
            view.setText(builder);

        }

    }

    public static void setInterTextColor(Context context, TextView view
            , String beforeChangeContent,String changeContent,String lastChangeContent ,@ColorRes int changeColor){
        // Span bounds come from the piece lengths: "Pay " + "30" + " now" colours indices 4 to 6,
        // which is the "30". An empty middle piece leaves the view's text unchanged, and the base
        // text colour is never touched.
        if (view != null && beforeChangeContent != null && changeContent != null && lastChangeContent != null && context != null){
            if (!TextUtils.isEmpty(changeContent)){
                SpannableString spanStr = null;
                spanStr = new SpannableString(beforeChangeContent + changeContent + lastChangeContent);
                ForegroundColorSpan cSpanBlack = new ForegroundColorSpan(ContextCompat.getColor(context, changeColor));
                spanStr.setSpan(cSpanBlack, beforeChangeContent.length(), beforeChangeContent.length() + changeContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spanStr);
            }
        }

    }

}
