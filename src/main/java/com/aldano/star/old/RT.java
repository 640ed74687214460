package com.aldano.star.old;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The old code's runtime: the application it runs in, set once by OldCodeManager.initApplication,
 * and the few helpers it reads through it.
 */
public class RT {

    /**
     * True when the app is a debuggable build; set by init from the application's flags. The old
     * code logs requests and responses (DLOG) only then.
     */
    public static boolean DEBUG = false;

    private static volatile RT instance;
    private static Application application;

    private RT() {
    }

    public static RT ins() {
        if (instance == null) {
            synchronized (RT.class) {
                if (instance == null) {
                    instance = new RT();
                }
            }
        }
        return instance;
    }

    public void init(Application app) {
        application = app;
        DEBUG = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Null until init has run.
     */
    public static Application getApplication() {
        return application;
    }

    /**
     * A string of the app's resources; needs init to have run.
     */
    public static String getString(int resId) {
        return application.getString(resId);
    }

    /**
     * Screen width in pixels, from the application's display metrics (the system's before init).
     */
    public static int getScreenWidth() {
        return displayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels, from the application's display metrics (the system's before init).
     */
    public static int getScreenHeight() {
        return displayMetrics().heightPixels;
    }

    private static DisplayMetrics displayMetrics() {
        Resources res = application != null ? application.getResources() : Resources.getSystem();
        return res.getDisplayMetrics();
    }

    /**
     * Hides the soft keyboard from the activity's focused view, or from its window when nothing
     * has focus.
     */
    public static void dissMissKeyBord(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
