package com.aldano.star.old.utils;

import android.content.Context;

import java.io.File;

import fileutil.FileUtils;

public class StorageUtils {

    /**
     * The app's cache directory: the external one while the SD card is mounted (FileUtils), else,
     * or when that is unavailable, the internal one.
     */
    public static File getCacheDirectory(Context context) {
        File dir = FileUtils.Companion.getCacheDirectory(context);
        return dir != null ? dir : context.getCacheDir();
    }
}
