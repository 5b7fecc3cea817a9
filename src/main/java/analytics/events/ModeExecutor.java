/*
 * Runs each submitted task according to mode. Modes 0 and 1 run it right away on the calling
 * thread, and any other mode starts a new thread for it.
 */
package analytics.events;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                runnable.run();
                return;
            default:
                new Thread(runnable).start();
                return;
        }
    }
}
