/*
 * Captures the Java runtime and a system memory snapshot from the context's ActivityManager, once,
 * at construction.
 */
package perf.metrics;

import android.app.ActivityManager;
import android.content.Context;

import com.google.firebase.perf.logging.AndroidLogger;

/**
 * A helper class for collecting memory metrics.
 */
public final class MemoryProbe {

    public final Runtime runtime;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    static {
        // Makes sure the shared logger is initialized.
        AndroidLogger.getInstance();
    }

    public MemoryProbe(final Context context) {
        runtime = Runtime.getRuntime();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, so memoryInfo reflects the moment of
        // construction until something fills it again.
        activityManager.getMemoryInfo(memoryInfo);
    }
}
