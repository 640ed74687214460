/*
 * Deletes the regular files directly inside the app's external Pictures, Movies and Music folders,
 * or inside a single chosen folder or path. Each deleted path is passed either to a media-scan
 * task or to a caller's callback. clearMediaDirs, clearMediaOfTypeWithOptions and clearDirectory
 * hold the logic, and the other public methods fix their scan and callback arguments.
 * Subdirectories and their contents are left in place, and a file whose delete fails is skipped
 * without notice.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import com.luck.picture.lib.basic.PictureMediaScannerConnection;

import callback.PathCallback;

import java.io.File;

import executor.TaskExecutor;

import com.luck.picture.lib.config.SelectMimeType;

public class MediaCleaner {

    /**
     * Each deleted path goes to a PictureMediaScannerConnection task when scan is true, and to the
     * callback otherwise, so with scan set the callback is never called. Callbacks run on the
     * calling thread, once per file actually deleted.
     */
    public static void clearMediaDirs(Context context, boolean scan, final PathCallback<String> callback) {
        // Delete pictures
        File picsDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, and listFiles
        // returns null when the folder is missing or unreadable. Either case skips this folder and
        // moves on to Movies.
        if (picsDir != null) {
            File[] picFiles = picsDir.listFiles();
            if (picFiles != null) {
                for (final File file : picFiles) {
                    // Only regular files at the top level are deleted. Example: Pictures holding
                    // a.jpg and sub/b.jpg loses only a.jpg, and the callback sees one path.
                    if (file.isFile()) {
                        if (file.delete()) {
                            if (scan)
                                TaskExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        new PictureMediaScannerConnection(context, file.getAbsolutePath());
                                    }
                                });
                            else if (callback != null)
                                callback.accept(file.getAbsolutePath());
                        }
                    }
                }
            }
        }

        // Delete videos
        File vidDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (vidDir != null) {
            File[] vidFiles = vidDir.listFiles();
            if (vidFiles != null) {
                for (final File file : vidFiles) {
                    if (file.isFile()) {
                        if (file.delete()) {
                            if (scan)
                                TaskExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        new PictureMediaScannerConnection(context, file.getAbsolutePath());
                                    }
                                });
                            else if (callback != null)
                                callback.accept(file.getAbsolutePath());
                        }
                    }
                }
            }
        }

        // Delete audio
        File audioDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // Music is cleared only in this method; the steps are the same delete-then-report as for
        // the other two folders.
        if (audioDir != null) {
            File[] audioFiles = audioDir.listFiles();
            if (audioFiles != null) {
                for (final File file : audioFiles) {
                    if (file.isFile()) {
                        if (file.delete()) {
                            if (scan)
                                TaskExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        new PictureMediaScannerConnection(context, file.getAbsolutePath());
                                    }
                                });
                            else if (callback != null)
                                callback.accept(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * Any mediaType other than SelectMimeType.ofImage() clears the Movies folder, audio types
     * included. Only clearMediaDirs reaches the Music folder.
     */
    public static void clearMediaOfTypeWithOptions(Context context, int mediaType, boolean scan, final PathCallback<String> callback) {
        final File mediaDir;
        if (mediaType == SelectMimeType.ofImage()) // Image
            mediaDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        else
            mediaDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES); // Video

        // The chosen folder can be null when external storage is unavailable, and then nothing is
        // deleted or reported.
        if (mediaDir != null) {
            File[] mediaFiles = mediaDir.listFiles();
            if (mediaFiles != null) {
                for (final File file : mediaFiles) {
                    if (file.isFile()) {
                        if (file.delete()) {
                            if (scan)
                                TaskExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        new PictureMediaScannerConnection(context, file.getAbsolutePath());
                                    }
                                });
                            else if (callback != null)
                                callback.accept(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts any path and has no scan option. A missing path or a plain file gives null from
     * listFiles, so nothing happens.
     */
    public static void clearDirectory(String path, PathCallback<String> callback) {
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    if (file.delete() && callback != null)
                        callback.accept(file.getAbsolutePath());
                }
            }
        }
    }

    public static void clearAllMedia(Context context) {
        // Clears all three folders without scanning or reporting.
        clearMediaDirs(context, false, null);
    }

    public static void clearAllMediaWithCallback(Context context, PathCallback<String> callback) {
        clearMediaDirs(context, false, callback);
    }

    /**
     * The null callback is enough here, since with scan set clearMediaDirs never calls it.
     */
    public static void clearAllMediaAndScan(Context context) {
        clearMediaDirs(context, true, null);
    }

    /**
     * Same folder choice as clearMediaOfTypeWithOptions, with neither scanning nor callbacks.
     */
    public static void clearMediaOfType(Context context, int mediaType) {
        clearMediaOfTypeWithOptions(context, mediaType, false, null);
    }

    public static void clearMediaOfTypeWithCallback(Context context, int mediaType, PathCallback<String> callback) {
        clearMediaOfTypeWithOptions(context, mediaType, false, callback);
    }

    public static void clearDirectoryQuietly(String path) {
        clearDirectory(path, null);
    }

    /**
     * Deleted files of the chosen type go to scan tasks, and nothing is reported back to the
     * caller.
     */
    public static void clearMediaOfTypeAndScan(Context context, int mediaType) {
        clearMediaOfTypeWithOptions(context, mediaType, true, null);
    }
}
