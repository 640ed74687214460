/*
 * Measures and clears the app's internal and external cache directories. getTotalCacheSize adds
 * the internal tree to the external one, counting the external tree only while external storage is
 * mounted, and formats the byte total with formatSize. clearAllCache deletes the same two
 * directories under the same mounted check.
 */
package app.cachedata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;

public class CacheDataManager {
    public static final String TAG = "CacheDataManager";

    public static void clearAllCache(Context context) {
        try {
            FileUtils.delete(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                FileUtils.delete(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            LogUtils.dTag(TAG, "clearAllCache Exception :" + e.getLocalizedMessage());
        }
    }

    /**
     * Walks the tree depth-first, adding up file lengths. A plain file or an unreadable directory
     * gives null from listFiles and counts as 0. A null argument throws inside the try, so the
     * partial sum, 0 here, is returned.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList == null) return 0;
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    @SuppressLint("DefaultLocale")
    public static String formatSize(long size) {
        // 1048576 is 1024 × 1024, so 3,145,728 bytes prints "3.00M". Below that, integer division
        // truncates: 1,500 bytes shows "1KB" and anything under 1,024 shows "0KB".
        if (size >= 1048576L) {
            return String.format("%.2fM", size / 1048576.0);
        }
        return size / 1024 + "KB";
    }

    public static String getTotalCacheSize(Context context) {
        try {
            long cacheSize = getFolderSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(context.getExternalCacheDir());
            }
            return formatSize(cacheSize);
        } catch (Exception e) {
            LogUtils.dTag(TAG, "getTotalCacheSize Exception :" + e.getLocalizedMessage());
            return "0kb";
        }
    }

}
