/*
 * Compresses local image files with Luban into a cache folder, one after another. downloadAll
 * takes the first path and waits for its result. It then appends that result to the caller's files
 * list and calls itself with the rest, reporting onComplete after the last file or onError on the
 * first failure.
 */
package app.common;

import app.image2.AppContext;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;

public class FileDownloader {

    public static final String SAVE_DIR = PathUtils.getCachePathExternalFirst() + "/com/example/app";

    public static void downloadFile(String url, OnCompressListener listener) {
        File from = new File(url);
        File save = new File(SAVE_DIR);
        // mkdirs also creates any missing parent directories.
        if (!save.exists())save.mkdirs();
        Luban.with(AppContext.getApplication()).load(from).ignoreBy(500).setTargetDir(SAVE_DIR).setCompressListener(listener).launch();
    }

    public interface DownloadCallback {
        void onComplete(List<File> filelist);
        void onError(Throwable e);
    }

    public static void downloadAll(DownloadCallback callback, List<File> files, List<String> urls) {
        // With urls [a, b], a is compressed, files gets a', and the call repeats on [b]; an empty
        // urls list makes get(0) throw IndexOutOfBoundsException.
        List<String> remain = new ArrayList<>(urls);
        downloadFile(remain.get(0), new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                remain.remove(0);
                files.add(file);
                if (remain.size() == 0)callback.onComplete(files);
                else downloadAll(callback,files,remain);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

}
