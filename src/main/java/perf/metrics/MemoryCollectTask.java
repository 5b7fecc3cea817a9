/*
 * Runnable that builds one memory reading from the collector for the stored timestamp and appends
 * it to the collector's metrics queue. Kind 0 is scheduled at a fixed rate by startCollecting and
 * kind 1 once by collectOnce. Both branches do the same work.
 */
package perf.metrics;

import app.perf.TraceTimestamp;

import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemoryCollectTask implements Runnable {
    public final MemoryCollector collector;
    public final TraceTimestamp resultTimestamp;
    // Selects which of the scheduled variants this task represents.
    public final int kind;

    public MemoryCollectTask(MemoryCollector memoryCollector, TraceTimestamp traceTimestamp, int kind) {
        this.kind = kind;
        this.collector = memoryCollector;
        this.resultTimestamp = traceTimestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MemoryCollector memoryCollector = this.collector;
                AndroidMemoryReading buildMemoryMetric = memoryCollector.buildMemoryMetric(this.resultTimestamp);
                // A null reading, which buildMemoryMetric returns for a null timestamp, is
                // dropped. This keeps nulls out of the queue, and ConcurrentLinkedQueue would
                // throw on a null anyway.
                if (buildMemoryMetric != null) {
                    memoryCollector.metrics.add(buildMemoryMetric);
                    return;
                }
                return;
            default:
                MemoryCollector memoryCollector2 = this.collector;
                AndroidMemoryReading buildMemoryMetric2 = memoryCollector2.buildMemoryMetric(this.resultTimestamp);
                if (buildMemoryMetric2 != null) {
                    memoryCollector2.metrics.add(buildMemoryMetric2);
                    return;
                }
                return;
        }
    }
}
