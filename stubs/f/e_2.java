// Stand-in for androidx.work WorkManagerTaskExecutor (shrunk name): hands on to the real task executor.
package f;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class e_2 {
    private final TaskExecutor executor;

    public e_2(TaskExecutor executor) {
        this.executor = executor;
    }

    public void p(Runnable runnable) {
        executor.executeOnBackgroundThread(runnable);
    }
}
