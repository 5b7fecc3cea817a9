/*
 * Copies the total, slow and frozen frame counts onto a performance trace as metrics, then logs
 * them.
 */
package app.perf;

import com.google.firebase.perf.metrics.Trace;

import com.google.firebase.perf.metrics.FrameMetricsCalculator.PerfFrameMetrics;

import com.google.firebase.perf.logging.AndroidLogger;

public abstract class ScreenTraceReporter {

    public static final AndroidLogger logger = AndroidLogger.getInstance();

    public static void recordFrameMetrics(Trace trace, PerfFrameMetrics frameCounts) {
        int totalFrames = frameCounts.getTotalFrames();
        // Zero counts are not written, so a trace with no slow frames has no _fr_slo metric at
        // all; the debug line still shows all three, zeros included.
        if (totalFrames > 0) {
            trace.putMetric("_fr_tot", totalFrames);
        }
        int slowFrames = frameCounts.getSlowFrames();
        if (slowFrames > 0) {
            trace.putMetric("_fr_slo", slowFrames);
        }
        int frozenFrames = frameCounts.getFrozenFrames();
        if (frozenFrames > 0) {
            trace.putMetric("_fr_fzn", frozenFrames);
        }
        logger.debug("Screen trace: " + trace.getName() + " _fr_tot:" + totalFrames + " _fr_slo:" + slowFrames + " _fr_fzn:" + frozenFrames);
    }
}
