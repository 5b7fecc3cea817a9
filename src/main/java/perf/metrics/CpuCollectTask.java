package perf.metrics;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

/**
 * Runnable that has the CPU gauge collector read one CPU metric for the stored timestamp and queue it
 * on its readings. Both branches do the same work, so kind only tags which scheduled variant this is.
 */
public final class CpuCollectTask implements Runnable {
    public final CpuGaugeCollector collector;
    public final Timer resultTimestamp;
    // Selects which of the scheduled variants this task represents.
    public final int kind;

    public CpuCollectTask(CpuGaugeCollector metricSource, Timer traceTimestamp, int kind) {
        this.kind = kind;
        this.collector = metricSource;
        this.resultTimestamp = traceTimestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The collector reads the metric on its own executor and drops a null one, so a
                // null is never added to cpuMetricReadings.
                this.collector.collectOnce(this.resultTimestamp);
                return;
            default:
                this.collector.collectOnce(this.resultTimestamp);
                return;
        }
    }
}
