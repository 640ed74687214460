/*
 * Colors parts of a TextView's text with ForegroundColorSpan: either one segment placed between
 * two plain strings, or two index ranges on a given string.
 */
package app.image2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextSpanUtils {
    public static void setPartialColor(Context mContext, TextView tv, String beforeStr, String colorStr, String afterStr, int colorResId){
        // Any null argument or an empty colorStr returns without touching the TextView.
        if (tv==null || beforeStr==null || colorStr==null || afterStr==null || mContext==null || TextUtils.isEmpty(colorStr))return;
        SpannableString spannableString = new SpannableString(beforeStr+colorStr+afterStr);
        // The span covers only the middle string: with beforeStr "Total " and colorStr "3" it runs
        // from 6 to 7, end excluded.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, colorResId)), beforeStr.length(), beforeStr.length() + colorStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    public static void setTwoColorText(Context mContext, TextView tv, int textColorId, int colorId1, int colorId2, int start1, int end1, int start2, int end2, String str) {
        if (mContext == null || tv == null || str == null) return;
        // The whole text first takes textColorId; the spans then override it only inside their
        // ranges.
        tv.setTextColor(ContextCompat.getColor(mContext, textColorId));
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(colorId1));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(mContext.getResources().getColor(colorId2));

        // Ranges are end-exclusive; an index outside 0..str.length() or a start after its end
        // makes setSpan throw IndexOutOfBoundsException.
        builder.setSpan(colorSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }

}
