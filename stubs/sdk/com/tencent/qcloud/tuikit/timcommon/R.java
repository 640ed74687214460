// Stand-in for TUIKit (timcommon): its resource class, naming the app's colours of the same names.
package com.tencent.qcloud.tuikit.timcommon;

public final class R {
    public static final class color {
        public static final int color_FFAB00 = com.aldano.star.R.color.color_FFAB00;
        public static final int color_15C5CD = com.aldano.star.R.color.color_15C5CD;
    }
}
