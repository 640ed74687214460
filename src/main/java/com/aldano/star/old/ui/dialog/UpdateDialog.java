/*
 * Shows an update prompt, downloads the new package through the Aria download library and hands
 * the file to the system installer. The constructor fixes the local file path and registers the
 * dialog for download callbacks, which arrive through UpdateDialog$$DownloadListenerProxy as
 * onTaskRunning and onTaskComplete; dismiss unregisters it. Callers fill in text and buttons, then
 * update() starts the download and stores the task id in shared preferences so the next update can
 * stop the earlier task.
 */
package com.aldano.star.old.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.ConvertUtils;
import com.aldano.common.utils.ActivityStackManager;
import com.aldano.star.R;
import com.aldano.star.databinding.DialogUpdataBinding;
import com.aldano.star.old.log.DLOG;
import com.aldano.star.old.utils.StorageUtils;
import com.aldano.star.old.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class UpdateDialog extends Dialog {
    /**
     * Id of the task created by update(), also saved under the key mTaskId in the task
     * preferences.
     */
    private long mTaskId;
    private final DialogUpdataBinding binding;
    private final String upload;
    private final Context context;
    private final SharedPreferences pref;
    private final String localPath;

    public UpdateDialog(Context context, String upload) {
        super(context, R.style.NormalDialog);
        this.context = context;
        this.upload=upload;
        binding = DialogUpdataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setDialogStyle();
        // Keeps the URL from its last slash on, so a URL ending in /app.apk gives the cache
        // directory path plus /app.apk; a URL with no slash makes lastIndexOf return -1 and
        // substring throw.
        localPath = StorageUtils.getCacheDirectory(context).getPath() + upload.substring(upload.lastIndexOf("/"));
        DLOG.d("打印更新路径--"+localPath);
        pref = context.getSharedPreferences("task", Context.MODE_PRIVATE);
        Aria.download(this).register();

        binding.downloadText.setOnClickListener((v)->{
            // Tapping installs only once the progress text shows 100 or the finished message, so
            // taps during the download do nothing.
            if (binding.downloadText.getText().toString().contains("100")||binding.downloadText.getText().toString().contains("下载完毕")){
                startInstallActivity(context,new File(localPath));
            }
        });
        binding.tvExitApp.setOnClickListener((v)-> ActivityStackManager.getInstance().appExit());
    }

    private void setDialogStyle() {
        //设置宽高
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ConvertUtils.dp2px(296);
        lp.height =ConvertUtils.dp2px(290);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    public void setTextDes(String des,String versionName) {
        if(StringUtil.isNotEmpty(versionName)) {
            binding.tvVersionName.setText(versionName);
        }
        // Turns the literal two-character sequence backslash-n in the text into real line breaks,
        // so "a\nb" shows as two lines; des must not be null.
        String desText= des.replace("\\n", "\n");
        binding.tvDes.setText(desText);
    }

    public void setUpdateButton(DialogButtonOnClickListener listener){
        binding.tvUpdate.setVisibility(View.VISIBLE);
        binding.tvUpdate.setOnClickListener((v)->{
            listener.onClick();
        });
    }
    public void setCancelUpdateButton(DialogButtonOnClickListener listener){
        binding.tvCancelUpdate.setOnClickListener((v)->{
            listener.onClick();
        });
    }
    public void setIsForceStatus(boolean forceStatus){
        // A forced update swaps the cancel button for one that exits the whole app, so the dialog
        // cannot be skipped.
        if(forceStatus){
            binding.tvCancelUpdate.setVisibility(View.GONE);
            binding.tvExitApp.setVisibility(View.VISIBLE);
        }else{
            binding.tvCancelUpdate.setVisibility(View.VISIBLE);
            binding.tvExitApp.setVisibility(View.GONE);
        }
    }

    public void update() {
        FileUtil.deleteFile(new File(localPath));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        binding.tvUpdate.setVisibility(View.INVISIBLE);
        binding.tvCancelUpdate.setVisibility(View.INVISIBLE);
        binding.llDownload.setVisibility(View.VISIBLE);
        // Stops the task saved by the previous update (id -1 when none was stored) and clears the
        // library's task list before a new task is made.
        Aria.download(this).load(pref.getLong("mTaskId", -1)).stop();
        Aria.download(this).removeAllTask(false);
        // The new task is created 300 ms later, after the stop and removal above, and its id is
        // then persisted for the next call.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                mTaskId =
                        Aria.download(UpdateDialog.this).load(upload).setFilePath(localPath).create();
                SharedPreferences.Editor editor = pref.edit();
                editor.putLong("mTaskId", mTaskId);
                editor.apply();
            }
        }, 300);
        Map<String, String> map= new HashMap<>();
        map.put("updata_url","" + upload);
        MobclickAgent.onEvent(context,
                "dowload_updata_click", map);
    }



    public void onTaskComplete(DownloadTask task) {
        // Events are matched by task key, which is the download URL passed to load.
        if(task.getKey().equals(upload)) {
            binding.downloadProgress.setProgress(task.getPercent());
            binding.downloadText.setText("正在升级中..."+task.getPercent()+"%");
            if(task.getPercent()==100){
                binding.downloadText.setText("下载完毕，点我安装");
            }
            // The installer is launched on completion whatever the percentage; the tap handler on
            // the progress text allows a later retry.
            startInstallActivity(context,new File(localPath));
        }
    }

    public void onTaskRunning(DownloadTask task) {
        if(task.getKey().equals(upload)) {
            binding.downloadProgress.setProgress(task.getPercent());
            binding.downloadText.setText("正在升级中..."+task.getPercent()+"%");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Aria.download(this).unRegister();
    }
    /**
     * From API 24 the file is shared through a FileProvider with authority <package>.fileprovider
     * and a read grant, since plain file URIs are refused there; older versions use the file URI
     * directly.
     */
    public void startInstallActivity(Context context, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);//调用系统安装类
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//添加flag
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//7.0添加读权限
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public interface DialogButtonOnClickListener{
        boolean onClick();
    }
}
