package executor;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Runs short background jobs on the shared IO pool.
 */
public final class TaskExecutor {

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        ThreadUtils.getIoPool().execute(task);
    }
}
