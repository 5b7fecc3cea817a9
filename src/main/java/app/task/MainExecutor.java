package app.task;

import android.os.Looper;

/** Holds a J3.b_2 and a Looper; MAIN uses the main looper. */
public final class MainExecutor {
    /**
     * Built once when the class loads; getMainLooper() can be called from any thread.
     */
    public static final MainExecutor MAIN = new MainExecutor(new J3.b_2(3),
            Looper.getMainLooper());
    public final J3.b_2 queue;
    public final Looper looper;

    public MainExecutor(J3.b_2 queue, Looper looper) {
        this.queue = queue;
        this.looper = looper;
    }
}
