/*
 * Samples the app's Java heap usage on one background thread and queues the readings. collectOnce
 * schedules a single immediate sample, and startCollecting schedules repeating ones at a fixed
 * rate. Both hand a MemoryCollectTask to the executor, which calls buildMemoryMetric and appends
 * any non-null result to metrics. A schedule the executor rejects is logged as a warning, not
 * thrown.
 */
package perf.metrics;

import app.perf.TraceTimestamp;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.util.StorageUnit;
import com.google.firebase.perf.util.Utils;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A class for collecting memory metrics.
 */
public final class MemoryCollector {

    public static final AndroidLogger logger = AndroidLogger.getInstance();
    public final ScheduledExecutorService executor;
    /**
     * Receives AndroidMemoryReading items from the executor thread. Only non-null readings are
     * ever added.
     */
    public final ConcurrentLinkedQueue metrics;
    public final Runtime runtime;
    /**
     * Null until startCollecting schedules successfully. intervalMs stays -1 until startCollecting
     * is first called.
     */
    public ScheduledFuture collectionFuture = null;
    public long intervalMs = -1;

    public MemoryCollector() {
        // With a single thread, one-off and periodic samples never run at the same time.
        executor = Executors.newSingleThreadScheduledExecutor();
        metrics = new ConcurrentLinkedQueue<>();
        runtime = Runtime.getRuntime();
    }

    public final void collectOnce(TraceTimestamp traceTimestamp) {
        synchronized (this) {
            try {
                // A zero delay runs the sample as soon as the executor thread is free.
                executor.schedule(new MemoryCollectTask(this, traceTimestamp, 1), 0, TimeUnit.MILLISECONDS);

            } catch (RejectedExecutionException e) {
                logger.warn("Unable to collect Memory Metric: " + e.getMessage());
            }
        }
    }

    public final synchronized void startCollecting(long frequencyMs, TraceTimestamp traceTimestamp) {
        // The interval is recorded before scheduling. It therefore changes even when scheduling is
        // rejected, while collectionFuture keeps its previous value.
        intervalMs = frequencyMs;
        try {
            // The first sample runs immediately and then every frequencyMs. A frequencyMs of zero
            // or less makes scheduleAtFixedRate throw IllegalArgumentException, which is not
            // caught here.
            collectionFuture = executor.scheduleAtFixedRate(
                    new MemoryCollectTask(this, traceTimestamp, 0), 0, frequencyMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.warn("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final AndroidMemoryReading buildMemoryMetric(TraceTimestamp traceTimestamp) {
        AndroidMemoryReading metric = null;
        if (traceTimestamp == null) {
            return metric;
        } else {
            long globalTimeUs = traceTimestamp.wallTimeMicros + traceTimestamp.elapsedSinceNow();
            AndroidMemoryReading.Builder builder = AndroidMemoryReading.newBuilder();
            builder.setClientTimeUs(globalTimeUs);
            // Used heap is total minus free. For example, 64 MiB total and 16 MiB free gives
            // 50331648 bytes, which is stored as 49152 kB.
            long usedMemoryBytes = runtime.totalMemory() - runtime.freeMemory();
            // The byte count is divided by 1024 with truncation, then passed through
            // Utils.saturatedIntCast before being stored as an int kB value.
            int memorySizeKb = Utils.saturatedIntCast(StorageUnit.BYTES.toKilobytes(usedMemoryBytes));
            builder.setUsedAppJavaHeapMemoryKb(memorySizeKb);
            return builder.build();
        }
    }

}
