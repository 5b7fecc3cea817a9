package perf.metrics;

import app.perf.TraceTimestamp;

import records.NetworkMetric;

/**
 * Runnable that builds one network metric for the stored timestamp and queues it on the source.
 * Both branches do the same work, so kind only tags which scheduled variant this is.
 */
public final class ResultCollectTask implements Runnable {
    public final MetricSource collector;
    public final TraceTimestamp resultTimestamp;
    // Selects which of the scheduled variants this task represents.
    public final int kind;

    public ResultCollectTask(MetricSource metricSource, TraceTimestamp traceTimestamp, int i) {
        this.kind = i;
        this.collector = metricSource;
        this.resultTimestamp = traceTimestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MetricSource metricSource = this.collector;
                NetworkMetric createNetworkMetric = metricSource.createNetworkMetric(this.resultTimestamp);
                // A null metric is dropped, so a null is never added to networkMetrics.
                if (createNetworkMetric != null) {
                    metricSource.networkMetrics.add(createNetworkMetric);
                    return;
                }
                return;
            default:
                MetricSource metricSource2 = this.collector;
                NetworkMetric createNetworkMetric2 = metricSource2.createNetworkMetric(this.resultTimestamp);
                if (createNetworkMetric2 != null) {
                    metricSource2.networkMetrics.add(createNetworkMetric2);
                    return;
                }
                return;
        }
    }
}
