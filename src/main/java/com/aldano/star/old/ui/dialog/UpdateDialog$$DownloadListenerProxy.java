/*
 * Forwards download-task complete and running callbacks to an UpdateDialog; setListener must get
 * that dialog first, since a null target fails on the first callback and another type fails the
 * cast.
 */
package com.aldano.star.old.ui.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class UpdateDialog$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private UpdateDialog obj;

  @Override
  public  void onTaskComplete(DownloadTask task){
              obj.onTaskComplete(task);
            }

  @Override
  public  void onTaskRunning(DownloadTask task){
              obj.onTaskRunning(task);
            }

  @Override
  public void setListener(Object obj){
              this.obj=(UpdateDialog)obj;
            }
}
