package app.task;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/** Holds a status-to-exception mapper and a Looper; MAIN uses the main looper. */
public final class MainExecutor {
    /**
     * Built once when the class loads; getMainLooper() can be called from any thread.
     */
    public static final MainExecutor MAIN = new MainExecutor(new ApiExceptionMapper(),
            Looper.getMainLooper());
    public final StatusExceptionMapper queue;
    public final Looper looper;

    public MainExecutor(StatusExceptionMapper queue, Looper looper) {
        this.queue = queue;
        this.looper = looper;
    }
}
