/*
 * Compresses images with Luban into a "shop" folder under the app cache directory, either a single
 * file with a caller-supplied listener or a list handled one file at a time. The list version
 * chains single compressions through the listener, appends results in input order to the caller's
 * fileResult, and reports once, at the end or on the first error.
 */
package com.aldano.star.old.utils;

import android.util.Log;

import com.aldano.star.old.RT;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LubanCompressUtils {

    /**
     * Computed when the class loads, so RT.getApplication() must already return the application by
     * then.
     */
    static final String STOREPATH = StorageUtils.getCacheDirectory(RT.getApplication()).getPath() + "/shop";

    public static void compressFile(String url, OnCompressListener onCompressListener) {
        File file = new File(url);
        Log.e("Luban", "file "+file.getPath() +" " + file.length());
        //压缩后的图片保存路径
        File fileTargetDir = new File(STOREPATH);
        // mkdir creates only the last folder, so the cache directory itself must already exist.
        if (!fileTargetDir.exists())
            fileTargetDir.mkdir();
        // ignoreBy(500) makes Luban pass files under 500 KB through without compressing them.
        Luban.with(RT.getApplication()).load(file).ignoreBy(500)
                .setTargetDir(STOREPATH)
                .setCompressListener(onCompressListener).launch();
    }
    public static void compressFile(final MultiFileListener multiFileListener, final List<File> fileResult, List<String> fileStrings) {
        // Copied so removing finished entries never changes the caller's list; an empty list
        // throws IndexOutOfBoundsException at get(0).
        final List<String> files = new ArrayList<>(fileStrings);
        compressFile(files.get(0), new OnCompressListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Each success drops the head and recurses on the rest: for paths [a, b], a's
                // result is added, b is compressed, then onSuccess receives both in input order.
                files.remove(0);
                fileResult.add(file);
                if (files.size() == 0) {
                    multiFileListener.onSuccess(fileResult);
                } else {
                    compressFile(multiFileListener, fileResult, files);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The first failure ends the chain; later files are never compressed, and results
                // so far stay in fileResult.
                multiFileListener.onError(e);
            }
        });
    }

    public static interface MultiFileListener {
        void onSuccess(List<File> fileList);

        void onError(Throwable e);
    }

}
